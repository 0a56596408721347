/*
 * Fills the course and catalogue data in Global, runs the three builders of GlobalSearchData, and
 * compares the search list as pipe-joined strings. Ids join one-based module and chapter numbers
 * with ampersands, and content ids add the order number, task id and file name. Whether ids carry
 * a module part depends on how many modules are loaded, and whether actions end in _slab depends
 * on the screen configuration. Global.searchflag records which builder ran last.
 */
package com.vellanex.mechanics101;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlobalSearchDataTest {
	private GlobalApplicationClass app;

	@Before
	public void setUp() {
		// Runs first, since the search list and content lists are static and would keep entries
		// from earlier tests.
		TestState.reset();
		app = (GlobalApplicationClass) RuntimeEnvironment.getApplication();
	}

	/** A chapter with two videos (one with an hd name, one without), a quiz, a tutorial and a flashcard. */
	private static ChepterBean chapter(String title, boolean withContent) {
		ChepterBean chapter = new ChepterBean();
		chapter.setSubtitle(title);
		chapter.setSubimageview(title + ".png");
		// The expected ids use the hd name of this first video and the sd name of the second.
		chapter.getVideolist().add(video(5, 17, "intro.mp4", "intro_hd.mp4", "intro_sd.mp4"));
		chapter.getVideolist().add(video(6, 18, "more.mp4", "more_high.mp4", "more_sd.mp4"));
		QuizBean quiz = new QuizBean();
		quiz.setOrderno(7);
		quiz.setTaksid(19);
		quiz.setQuizhtmlview("q.html");
		chapter.getQuizlist().add(quiz);
		TutorialBean tutorial = new TutorialBean();
		tutorial.setOrderno(8);
		tutorial.setTaksid(20);
		tutorial.setTutorialhtmlview("t.html");
		chapter.getTutoriallist().add(tutorial);
		FlashcardBean card = new FlashcardBean();
		card.setOrderno(9);
		card.setTaksid(21);
		card.setFlashcardhtmlview("f.html");
		chapter.getFlashcardlist().add(card);
		// Flags are set after the lists are filled; when false the lists still hold items, yet
		// only the chapter's own entry is expected.
		chapter.setVideobool(withContent);
		chapter.setQuizbool(withContent);
		chapter.setTutorialbool(withContent);
		chapter.setCardbool(withContent);
		return chapter;
	}

	private static VideoBean video(int orderno, int taskid, String streaming, String hd, String sd) {
		VideoBean video = new VideoBean();
		video.setOrderno(orderno);
		video.setTaskid(taskid);
		video.setStreamingvideo(streaming);
		video.setHdvideo(hd);
		video.setSdvideo(sd);
		// The mobile and http names reuse the sd name; no expected id includes them.
		video.setMobilevideo(sd);
		video.setHttpvideo(sd);
		return video;
	}

	private static AppObject module(String title, ChepterBean... chapters) {
		AppObject module = new AppObject();
		module.setApptitle(title);
		// Image names follow the titles, so each expected image can be read off its title.
		module.setAppimagename(title + ".png");
		for (ChepterBean chapter : chapters) {
			module.getChepterlist().add(chapter);
		}
		return module;
	}

	/** Each entry as "title|image|id|action". */
	private static List<String> entries() {
		List<String> entries = new ArrayList<String>();
		for (SearchBean bean : Global.GlobalSearchList) {
			// An unset field shows as the text null, so it still takes part in the comparison.
			entries.add(bean.getTitle() + "|" + bean.getImage() + "|" + bean.getId() + "|" + bean.getTargetIntent());
		}
		return entries;
	}

	@Test
	@Config(qualifiers = "sw800dp-w800dp-h1280dp")
	public void twoModulesGiveModuleChapterAndContentEntriesInOrder() {
		// Engines has its content flags on and Brakes has them off.
		Global.winobj.appobj.add(module("Engines", chapter("Pistons", true)));
		Global.winobj.appobj.add(module("Brakes", chapter("Pads", false)));
		// On the sw800dp screen with two loaded modules, ids start with the module number and
		// actions have no _slab ending.
		app.setTotalModule(2);

		new GlobalSearchData(app).getDataForGlobalSearch();

		String a = "|com.vellanex.mechanics101.";
		List<String> expected = new ArrayList<String>();
		// Each module's entry comes before its chapters; its id is the one-based module number and
		// its action ends in first.
		expected.add("Engines|Engines.png|1" + a + "halfCircleOuterActivityfirst");
		expected.add("Pistons|Pistons.png|1&1" + a + "halfCircleOuterActivity");
		// Module 1, chapter 1, order 5, task 17, then the file name.
		expected.add("Pistons|video|1&1&5&17&intro_hd.mp4" + a + "videoViewActivity");
		expected.add("Pistons|video|1&1&6&18&more_sd.mp4" + a + "videoViewActivity");
		expected.add("Pistons|quiz|1&1&7&19&q.html" + a + "newQuiz");
		expected.add("Pistons|tutorial|1&1&8&20&t.html" + a + "tutorialActivity");
		expected.add("Pistons|flashcard|1&1&9&21&f.html" + a + "flashcard");
		// Brakes has its flags off, so it gets only its module and chapter entries.
		expected.add("Brakes|Brakes.png|2" + a + "halfCircleOuterActivityfirst");
		expected.add("Pads|Pads.png|2&1" + a + "halfCircleOuterActivity");
		assertEquals(expected, entries());
		// 3 marks the module and chapter builder.
		assertEquals(3, Global.searchflag);
	}

	@Test
	public void oneModuleGivesChapterEntriesWithFourFieldIds() {
		Global.winobj.appobj.add(module("Engines", chapter("Pistons", true), chapter("Valves", false)));
		// totalModule is 2 while one module is loaded, yet the expected ids have no module part
		// and there is no module entry, so the loaded list sets the shape.
		app.setTotalModule(2);

		new GlobalSearchData(app).getDataForGlobalSearch();

		String a = "|com.vellanex.mechanics101.";
		List<String> expected = new ArrayList<String>();
		// Chapter ids are one-based: Pistons is 1 and Valves 2; the default screen gives actions
		// ending in _slab.
		expected.add("Pistons|Pistons.png|1" + a + "halfCircleOuterActivity_slab");
		expected.add("Pistons|video|1&5&17&intro_hd.mp4" + a + "videoViewActivity_slab");
		expected.add("Pistons|video|1&6&18&more_sd.mp4" + a + "videoViewActivity_slab");
		expected.add("Pistons|quiz|1&7&19&q.html" + a + "newQuiz_slab");
		expected.add("Pistons|tutorial|1&8&20&t.html" + a + "tutorialActivity_slab");
		expected.add("Pistons|flashcard|1&9&21&f.html" + a + "flashcard_slab");
		expected.add("Valves|Valves.png|2" + a + "halfCircleOuterActivity_slab");
		assertEquals(expected, entries());
	}

	@Test
	public void channelAndSubjectSearchesListTheCurrentRoot() {
		RootBean root = new RootBean();
		for (int c = 0; c < 2; c++) {
			RootchannelBean channel = new RootchannelBean();
			channel.setChannelTitle("Channel" + c);
			channel.setChannelimage("c" + c + ".png");
			for (int s = 0; s < 2; s++) {
				SubjectBean subject = new SubjectBean();
				subject.setSubjectname("Subject" + c + s);
				subject.setImagename("s" + c + s + ".png");
				channel.getSubjectlist().add(subject);
			}
			root.getRootchannelBeans().add(channel);
		}
		// An empty root at index 0 shows that the builder reads the root at rootid, not the first
		// one.
		Global.rootarray.add(new RootBean());
		Global.rootarray.add(root);
		Global.rootid = 1;
		GlobalSearchData search = new GlobalSearchData(app);

		// Lists each channel followed by its subjects; channel ids are zero-based and subject ids
		// are channel&subject.
		search.getDataForGlobalSearchchannel();
		String a = "|com.vellanex.mechanics101.";
		List<String> expected = new ArrayList<String>();
		expected.add("Channel0|c0.png|0" + a + "goSalesTrainActivity_slab");
		expected.add("Subject00|s00.png|0&0" + a + "module_slab");
		expected.add("Subject01|s01.png|0&1" + a + "module_slab");
		expected.add("Channel1|c1.png|1" + a + "goSalesTrainActivity_slab");
		expected.add("Subject10|s10.png|1&0" + a + "module_slab");
		expected.add("Subject11|s11.png|1&1" + a + "module_slab");
		assertEquals(expected, entries());
		// 1 marks the channel builder.
		assertEquals(1, Global.searchflag);

		// Cleared first, because a list that already has entries is kept as it is.
		Global.GlobalSearchList.clear();
		Global.channelid = 1;
		// Subject ids here are just the zero-based index within channel 1.
		search.getDataForGlobalSearchSubject();
		expected.clear();
		expected.add("Subject10|s10.png|0" + a + "module_slab");
		expected.add("Subject11|s11.png|1" + a + "module_slab");
		assertEquals(expected, entries());
		// 2 marks the subject builder.
		assertEquals(2, Global.searchflag);
	}

	@Test
	public void aFilledListIsNotRebuilt() {
		Global.winobj.appobj.add(module("Engines", chapter("Pistons", true)));
		app.setTotalModule(1);
		SearchBean earlier = new SearchBean();
		// Any entry already in the list, even an empty bean, stops the builder from adding more.
		Global.GlobalSearchList.add(earlier);

		new GlobalSearchData(app).getDataForGlobalSearch();

		assertEquals(1, Global.GlobalSearchList.size());
		// The same object is still there, so the list was neither cleared nor rebuilt.
		assertEquals(earlier, Global.GlobalSearchList.get(0));
		// searchflag is still set to 3 although nothing was added.
		assertEquals(3, Global.searchflag);
	}
}
