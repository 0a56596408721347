/*
 * Builds the shared search index in Global.GlobalSearchList from content already loaded into
 * Global. It works at three levels: channels with their subjects, the subjects of one channel, or
 * modules with chapters plus each chapter's videos, quizzes, tutorials and flashcards. Each
 * builder records its level in Global.searchflag, then fills the list only when it is empty. Every
 * entry is a SearchBean holding a title, an image name or type tag, an '&'-joined id locating the
 * item, and a target intent string that takes a '_slab' variant when the application is not a
 * tablet.
 */
package com.vellanex.mechanics101;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.securepreferences.SecurePreferences;

/**
 * This Class is used to Fetch the Data from ArrayList or XML for Search Module
 */
public class GlobalSearchData {
	/**
	 * Context given to the constructor; its application context must be a GlobalApplicationClass
	 * for the cast below to succeed.
	 */
	Context mContext;
	/**
	 * Application object that supplies the module count, the subject key used in preference keys,
	 * and the tablet check that picks every entry's target intent.
	 */
	private GlobalApplicationClass gas;
	/**
	 * Encrypted preferences holding the user key and the per-module chapter counts, stored under
	 * keys shaped like 'totalsubmodule_<id>_<module>_<userKey>_'.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * Read once at construction and empty when absent, so a count key for module 2 then ends in
	 * '_2__'.
	 */
	private String userKey;
	SharedPreferences.Editor editor;

	/**
	 * If the application object is not a GlobalApplicationClass, the cast throws
	 * ClassCastException and the instance is never built.
	 */
	public GlobalSearchData(Context context) {
		mContext = context;

		gas = (GlobalApplicationClass) mContext.getApplicationContext();
		// The file name is 'sharedPreferences_' plus the package name, so this reads the same data
		// as any other SecurePreferences the app opens under that name.
		sharedPreferences = new SecurePreferences(mContext,
				"sharedPreferences_" + mContext.getPackageName());
		editor = sharedPreferences.edit();

		// The key is read only here, so a user key stored after this instance exists is not seen
		// by its builders.
		userKey = sharedPreferences.getString("user_key", "");

	}

	/**
	 * Builds the module level index. When the list already holds entries, even ones from the
	 * channel or subject level, it only sets the flag and logs.
	 */
	public void getDataForGlobalSearch() {
		/**
		 * This flag is to track from where the Global Search has called,
		 * Channel,Module,Chepter
		 */
		try {
			// Runs before the emptiness check, so the module count is logged on every call,
			// including calls that build nothing.
			Log.d("SearchListTotalModule()",
					"SearchListTotalModule()" + gas.getTotalModule());

			// The flag is set before the list is checked, so it reports the module level even when
			// the entries in the list came from another level.
			Global.searchflag = 3;
			// Only an empty list is filled, so a caller that switches level must clear
			// Global.GlobalSearchList first or the earlier entries stay.
			if (Global.GlobalSearchList.size() <= 0) {

                /** With more than one app object, entries are built per module
                 * and its chapters, else per chapter of the only app object
                 */

                Log.d("inar SearchListTotalModule()", "inar SearchListTotalModule()" + gas.getTotalModule());
                // Chooses the layout. With several app objects, k indexes modules in appobj. With
                // one app object, k instead indexes chapters of appobj(0). Both loops are bounded
                // by gas.getTotalModule(), so the indexed list must be at least that long, or get
                // throws and the catch at the end ends the build.
                if (Global.winobj.appobj.size() > 1) {
                    // k is one-based so it can go straight into ids; every list access therefore
                    // uses k - 1.
                    for (int k = 1; k <= gas.getTotalModule(); k++) {
                        SearchBean searchbean = new SearchBean();

                        searchbean.setTitle(Global.winobj.appobj.get(k - 1)
                                .getApptitle());

                        searchbean.setImage(Global.winobj.appobj.get(k - 1)
                                .getAppimagename());
                        // A module entry's id is only its one-based number, so the third module
                        // gets '3'.
                        searchbean.setId(String.valueOf(k));
                        
                        // Module entries open the 'halfCircleOuterActivityfirst' action, while the
                        // chapter entries below open the action without 'first'.
                        if(gas.isTablet())
        				{
                        	searchbean
                                .setTargetIntent("com.vellanex.mechanics101.halfCircleOuterActivityfirst");
        				}
        				else
        				{
        					searchbean
                            .setTargetIntent("com.vellanex.mechanics101.halfCircleOuterActivityfirst_slab");
        				}
                       
                        Global.GlobalSearchList.add(searchbean);
                        // The logged count is read with Global.appid and a default of 0. The loop
                        // bound below uses gas.getSubjectkey() and a default of 1, so the logged
                        // number need not equal the chapters visited.
                        Log.d("submodulelength","submodulelength"+ sharedPreferences.getInt(
								"totalsubmodule_" + Global.appid + "_" + k + "_"
										+ userKey + "_", 0));
                       
                        // The chapter count comes from preferences, not from the chapter list
                        // size. With the key absent, the default 1 still visits the first chapter.
                        // A stored count larger than the chapter list makes get(l - 1) throw and
                        // stops the build.
                        for (int l = 1; l <=sharedPreferences.getInt(
								"totalsubmodule_" + gas.getSubjectkey() + "_" + k + "_"
										+ userKey + "_", 1); l++) {
                            
                        	SearchBean searchbean2 = new SearchBean();

                            searchbean2.setTitle(Global.winobj.appobj
                                    .get(k - 1).getChepterlist().get(l - 1)
                                    .getSubtitle());

                            searchbean2.setImage(Global.winobj.appobj
                                    .get(k - 1).getChepterlist().get(l - 1)
                                    .getSubimageview());
                            // A chapter id joins the module and chapter numbers, so module 2,
                            // chapter 3 gives '2&3'.
                            searchbean2.setId(String.valueOf(k) + "&"
                                    + String.valueOf(l));
                            
                            // Chapter entries open halfCircleOuterActivity, or its '_slab' variant
                            // off tablets, the same targets the single-app branch gives its
                            // top-level entries.
                            if(gas.isTablet())
            				{
                            	searchbean2
                                .setTargetIntent("com.vellanex.mechanics101.halfCircleOuterActivity");
            				}
            				else
            				{
               					searchbean2
                                .setTargetIntent("com.vellanex.mechanics101.halfCircleOuterActivity_slab");
            				}
                            
                            // The chapter entry is added before its content, so the list reads
                            // module, chapter, then that chapter's videos, quizzes, tutorials and
                            // flashcards.
                            Global.GlobalSearchList.add(searchbean2);
                           
                            // Content is indexed only when the chapter's flag is set. A set flag
                            // with an empty list adds nothing.
                            if (Global.winobj.appobj.get(k - 1)
                                    .getChepterlist().get(l - 1).isVideobool()) {
                                int size = Global.winobj.appobj.get(k - 1)
                                        .getChepterlist().get(l - 1)
                                        .getVideolist().size();
                                for (int i = 0; i < size; i++) {
                                    int orderno = Global.winobj.appobj
                                            .get(k - 1).getChepterlist()
                                            .get(l - 1).getVideolist().get(i)
                                            .getOrderno();
                                    int taskid = Global.winobj.appobj
                                            .get(k - 1).getChepterlist()
                                            .get(l - 1).getVideolist().get(i)
                                            .getTaskid();
                                    // The name is the first of the streaming, hd, sd, mobile and
                                    // http names containing 'hd', checked in that order, else the
                                    // sd name. Example: streaming 'a.mp4' and hd 'a_hd.mp4' yield
                                    // 'a_hd.mp4'. A null name in the chain makes contains throw
                                    // NullPointerException, which ends the build.
                                    String htmlname;
                                    if (Global.winobj.appobj.get(k - 1)
                                            .getChepterlist().get(l - 1)
                                            .getVideolist().get(i)
                                            .getStreamingvideo().contains("hd")) {
                                        htmlname = Global.winobj.appobj
                                                .get(k - 1).getChepterlist()
                                                .get(l - 1).getVideolist()
                                                .get(i).getStreamingvideo();
                                        
                                    } else if (Global.winobj.appobj
                                            .get(k - 1).getChepterlist()
                                            .get(l - 1).getVideolist()
                                            .get(i).getHdvideo()
                                            .contains("hd")) {
                                        htmlname = Global.winobj.appobj
                                                .get(k - 1).getChepterlist()
                                                .get(l - 1).getVideolist()
                                                .get(i).getHdvideo();
                                     
                                    } else if (Global.winobj.appobj
                                            .get(k - 1).getChepterlist()
                                            .get(l - 1).getVideolist()
                                            .get(i).getSdvideo()
                                            .contains("hd")) {
                                        htmlname = Global.winobj.appobj
                                                .get(k - 1).getChepterlist()
                                                .get(l - 1).getVideolist()
                                                .get(i).getSdvideo();
                                        
                                    } else if (Global.winobj.appobj
                                            .get(k - 1).getChepterlist()
                                            .get(l - 1).getVideolist()
                                            .get(i).getMobilevideo()
                                            .contains("hd")) {
                                        htmlname = Global.winobj.appobj
                                                .get(k - 1).getChepterlist()
                                                .get(l - 1).getVideolist()
                                                .get(i).getMobilevideo();
                                        
                                    } else if (Global.winobj.appobj
                                            .get(k - 1).getChepterlist()
                                            .get(l - 1).getVideolist()
                                            .get(i).getHttpvideo()
                                            .contains("hd")) {
                                        htmlname = Global.winobj.appobj
                                                .get(k - 1).getChepterlist()
                                                .get(l - 1).getVideolist()
                                                .get(i).getHttpvideo();
                                        
                                    } else {
                                        htmlname = Global.winobj.appobj
                                                .get(k - 1).getChepterlist()
                                                .get(l - 1).getVideolist()
                                                .get(i).getSdvideo();
                                        
                                    }
                                    // searchbean2 is reassigned for each content entry. The
                                    // chapter bean is already in the list, so reassigning the
                                    // variable leaves that entry unchanged.
                                    searchbean2 = new SearchBean();
                                    
                                    // A content entry takes its chapter's subtitle as its title;
                                    // the video itself shows up only in the id.
                                    searchbean2.setTitle(Global.winobj.appobj
                                            .get(k - 1).getChepterlist()
                                            .get(l - 1).getSubtitle());

                                    // For content entries the image field holds a type tag
                                    // ('video', 'quiz', 'tutorial' or 'flashcard'), not an image
                                    // name as module and chapter entries do.
                                    searchbean2.setImage("video");
                                    
                                    // Video entries open videoViewActivity on tablets and
                                    // videoViewActivity_slab otherwise.
                                    if(gas.isTablet())
                    				{
                                    	searchbean2
                                        .setTargetIntent("com.vellanex.mechanics101.videoViewActivity");
                    				}
                    				else
                    				{
                    					searchbean2
                                        .setTargetIntent("com.vellanex.mechanics101.videoViewActivity_slab");
                    				}
                                    // Five-part id module&chapter&order&task&name. Example: k=2,
                                    // l=3, order 1, task 45 and name 'a_hd.mp4' give
                                    // '2&3&1&45&a_hd.mp4'. String.valueOf writes a null name as
                                    // 'null'.
                                    searchbean2.setId(String.valueOf(k) + "&"
                                            + String.valueOf(l) + "&"
                                            + String.valueOf(orderno) + "&"
                                            + String.valueOf(taskid) + "&"
                                            + String.valueOf(htmlname));
                                    Global.GlobalSearchList.add(searchbean2);
                                }
                            }

                            // Quizzes follow the video pattern, but the name is taken straight
                            // from the quiz html view with no fallback chain.
                            if (Global.winobj.appobj.get(k - 1)
                                    .getChepterlist().get(l - 1).isQuizbool()) {
                                int size1 = Global.winobj.appobj.get(k - 1)
                                        .getChepterlist().get(l - 1)
                                        .getQuizlist().size();

                                for (int j = 0; j < size1; j++) {
                                    int orderno = Global.winobj.appobj
                                            .get(k - 1).getChepterlist()
                                            .get(l - 1).getQuizlist().get(j)
                                            .getOrderno();
                                    int taskid = Global.winobj.appobj
                                            .get(k - 1).getChepterlist()
                                            .get(l - 1).getQuizlist().get(j)
                                            .getTaksid();
                                    String htmlname = Global.winobj.appobj
                                            .get(k - 1).getChepterlist()
                                            .get(l - 1).getQuizlist().get(j)
                                            .getQuizhtmlview();
                                    searchbean2 = new SearchBean();
                                    searchbean2.setTitle(Global.winobj.appobj
                                            .get(k - 1).getChepterlist()
                                            .get(l - 1).getSubtitle());

                                    searchbean2.setImage("quiz");
                                    
                                    // Quiz entries open newQuiz, or newQuiz_slab off tablets.
                                    if(gas.isTablet())
                    				{
                                    	searchbean2
                                        .setTargetIntent("com.vellanex.mechanics101.newQuiz");
                    				}
                    				else
                    				{
                    					searchbean2
                                        .setTargetIntent("com.vellanex.mechanics101.newQuiz_slab");
                    				}
                                    
                                    // Same five-part layout as videos, with the quiz html view as
                                    // the last part.
                                    searchbean2.setId(String.valueOf(k) + "&"
                                            + String.valueOf(l) + "&"
                                            + String.valueOf(orderno) + "&"
                                            + String.valueOf(taskid) + "&"
                                            + String.valueOf(htmlname));
                                    
                                    Global.GlobalSearchList.add(searchbean2);
                                }
                            }

                            // Tutorials are built like quizzes, using the tutorial html view as
                            // the name and the 'tutorial' tag.
                            if (Global.winobj.appobj.get(k - 1)
                                    .getChepterlist().get(l - 1)
                                    .isTutorialbool()) {

                                int size2 = Global.winobj.appobj.get(k - 1)
                                        .getChepterlist().get(l - 1)
                                        .getTutoriallist().size();
                                for (int i = 0; i < size2; i++) {
                                    int orderno = Global.winobj.appobj
                                            .get(k - 1).getChepterlist()
                                            .get(l - 1).getTutoriallist()
                                            .get(i).getOrderno();
                                    int taskid = Global.winobj.appobj
                                            .get(k - 1).getChepterlist()
                                            .get(l - 1).getTutoriallist()
                                            .get(i).getTaksid();
                                    String htmlname = Global.winobj.appobj
                                            .get(k - 1).getChepterlist()
                                            .get(l - 1).getTutoriallist()
                                            .get(i).getTutorialhtmlview();

                                    searchbean2 = new SearchBean();
                                    
                                    searchbean2.setTitle(Global.winobj.appobj
                                            .get(k - 1).getChepterlist()
                                            .get(l - 1).getSubtitle());

                                    searchbean2.setImage("tutorial");
                                    
                                    if(gas.isTablet())
                    				{
                                    	searchbean2
                                        .setTargetIntent("com.vellanex.mechanics101.tutorialActivity");
                    				}
                    				else
                    				{
                    					searchbean2
                                        .setTargetIntent("com.vellanex.mechanics101.tutorialActivity_slab");
                    				}
                                    
                                    // A tutorial id has the same five parts, so module 1, chapter
                                    // 1, order 3, task 9 and name 't' give '1&1&3&9&t'.
                                    searchbean2.setId(String.valueOf(k) + "&"
                                            + String.valueOf(l) + "&"
                                            + String.valueOf(orderno) + "&"
                                            + String.valueOf(taskid) + "&"
                                            + String.valueOf(htmlname));
                                    
                                    Global.GlobalSearchList.add(searchbean2);
                                }
                            }

                            // Flashcards complete the per-chapter order after tutorials and use
                            // the flashcard html view as the name.
                            if (Global.winobj.appobj.get(k - 1)
                                    .getChepterlist().get(l - 1).isCardbool()) {
                                int size3 = Global.winobj.appobj.get(k - 1)
                                        .getChepterlist().get(l - 1)
                                        .getFlashcardlist().size();
                                for (int i = 0; i < size3; i++) {
                                    int orderno = Global.winobj.appobj
                                            .get(k - 1).getChepterlist()
                                            .get(l - 1).getFlashcardlist()
                                            .get(i).getOrderno();
                                    int taskid = Global.winobj.appobj
                                            .get(k - 1).getChepterlist()
                                            .get(l - 1).getFlashcardlist()
                                            .get(i).getTaksid();
                                    String htmlname = Global.winobj.appobj
                                            .get(k - 1).getChepterlist()
                                            .get(l - 1).getFlashcardlist()
                                            .get(i).getFlashcardhtmlview();

                                    searchbean2 = new SearchBean();
                                    
                                    searchbean2.setTitle(Global.winobj.appobj
                                            .get(k - 1).getChepterlist()
                                            .get(l - 1).getSubtitle());

                                    searchbean2.setImage("flashcard");
                                    
                                    if(gas.isTablet())
                    				{
                                    	searchbean2
                                        .setTargetIntent("com.vellanex.mechanics101.flashcard");
                    				}
                    				else
                    				{
                    					searchbean2
                                        .setTargetIntent("com.vellanex.mechanics101.flashcard_slab");
                    				}
                                    
                                    // Each content block declares its own loop index inside its
                                    // if, so the tutorial and flashcard loops both use i without
                                    // interfering.
                                    searchbean2.setId(String.valueOf(k) + "&"
                                            + String.valueOf(l) + "&"
                                            + String.valueOf(orderno) + "&"
                                            + String.valueOf(taskid) + "&"
                                            + String.valueOf(htmlname));
                                    
                                    Global.GlobalSearchList.add(searchbean2);
                                }

                            }
                        }
                    }
                } else {
                    // With a single app object, k walks chapters of appobj(0) but is still bounded
                    // by gas.getTotalModule(), which must not exceed that chapter list's length.
                    for (int k = 1; k <= gas.getTotalModule(); k++) {
                        SearchBean searchbean = new SearchBean();

                        searchbean.setTitle(Global.winobj.appobj.get(0)
                                .getChepterlist().get(k - 1).getSubtitle());

                        searchbean.setImage(Global.winobj.appobj.get(0)
                                .getChepterlist().get(k - 1).getSubimageview());
                        // In this branch the top entry is a chapter with id 'k' and the
                        // chapter-level activity, and no chapter count is read from preferences.
                        searchbean.setId(String.valueOf(k));
                        
                        if(gas.isTablet())
        				{
                        	searchbean
                                .setTargetIntent("com.vellanex.mechanics101.halfCircleOuterActivity");
        				}
        				else
        				{
        					searchbean
                            .setTargetIntent("com.vellanex.mechanics101.halfCircleOuterActivity_slab");
        				}
                        
                        Global.GlobalSearchList.add(searchbean);
                        // Logging only; in this branch no preference value limits any loop.
                        Log.d("submodulelength","submodulelength"+ sharedPreferences.getInt(
								"totalsubmodule_" + Global.appid + "_" + k + "_"
										+ userKey + "_", 0));
                            
                            // Content follows directly under each chapter entry, giving the order
                            // chapter, videos, quizzes, tutorials, flashcards.
                            if (Global.winobj.appobj.get(0).getChepterlist()
                                    .get(k - 1).isVideobool()) {
                                int size = Global.winobj.appobj.get(0)
                                        .getChepterlist().get(k - 1)
                                        .getVideolist().size();
                                for (int i = 0; i < size; i++) {
                                    int orderno = Global.winobj.appobj
                                            .get(0).getChepterlist()
                                            .get(k - 1).getVideolist().get(i)
                                            .getOrderno();
                                    int taskid = Global.winobj.appobj
                                            .get(0).getChepterlist()
                                            .get(k - 1).getVideolist().get(i)
                                            .getTaskid();
                                    String htmlname;
                                    // Same 'hd' selection chain as the multi-module branch, here
                                    // read from appobj(0) with k as the chapter index.
                                    if (Global.winobj.appobj.get(0)
                                            .getChepterlist().get(k - 1)
                                            .getVideolist().get(i)
                                            .getStreamingvideo().contains("hd")) {
                                        htmlname = Global.winobj.appobj
                                                .get(0).getChepterlist()
                                                .get(k - 1).getVideolist()
                                                .get(i).getStreamingvideo();
                                        
                                    } else if (Global.winobj.appobj
                                            .get(0).getChepterlist()
                                            .get(k - 1).getVideolist()
                                            .get(i).getHdvideo()
                                            .contains("hd")) {
                                        htmlname = Global.winobj.appobj
                                                .get(0).getChepterlist()
                                                .get(k - 1).getVideolist()
                                                .get(i).getHdvideo();
                                     
                                    } else if (Global.winobj.appobj
                                            .get(0).getChepterlist()
                                            .get(k - 1).getVideolist()
                                            .get(i).getSdvideo()
                                            .contains("hd")) {
                                        htmlname = Global.winobj.appobj
                                                .get(0).getChepterlist()
                                                .get(k - 1).getVideolist()
                                                .get(i).getSdvideo();
                                        
                                    } else if (Global.winobj.appobj
                                            .get(0).getChepterlist()
                                            .get(k - 1).getVideolist()
                                            .get(i).getMobilevideo()
                                            .contains("hd")) {
                                        htmlname = Global.winobj.appobj
                                                .get(0).getChepterlist()
                                                .get(k - 1).getVideolist()
                                                .get(i).getMobilevideo();
                                        
                                    } else if (Global.winobj.appobj
                                            .get(0).getChepterlist()
                                            .get(k - 1).getVideolist()
                                            .get(i).getHttpvideo()
                                            .contains("hd")) {
                                        htmlname = Global.winobj.appobj
                                                .get(0).getChepterlist()
                                                .get(k - 1).getVideolist()
                                                .get(i).getHttpvideo();
                                        
                                    } else {
                                        htmlname = Global.winobj.appobj
                                                .get(0).getChepterlist()
                                                .get(k - 1).getVideolist()
                                                .get(i).getSdvideo();
                                        
                                    }
                                    SearchBean searchbean2 = new SearchBean();
                                    searchbean2.setTitle(Global.winobj.appobj
                                            .get(0).getChepterlist()
                                            .get(k - 1).getSubtitle());

                                    searchbean2.setImage("video");
                                    
                                    if(gas.isTablet())
                    				{
                                    	searchbean2
                                        .setTargetIntent("com.vellanex.mechanics101.videoViewActivity");
                    				}
                    				else
                    				{
                    					searchbean2
                                        .setTargetIntent("com.vellanex.mechanics101.videoViewActivity_slab");
                    				}
                                    // Four-part id chapter&order&task&name with no module number;
                                    // k=4, order 2, task 17 and name 'v_hd' give '4&2&17&v_hd'. An
                                    // id's shape therefore depends on which branch built it.
                                    searchbean2.setId(String.valueOf(k) + "&"
                                            + String.valueOf(orderno) + "&"
                                            + String.valueOf(taskid) + "&"
                                            + String.valueOf(htmlname));
                                    Global.GlobalSearchList.add(searchbean2);
                                }
                            }

                            if (Global.winobj.appobj.get(0).getChepterlist()
                                    .get(k - 1).isQuizbool()) {
                                int size1 = Global.winobj.appobj.get(0)
                                        .getChepterlist().get(k - 1)
                                        .getQuizlist().size();

                                for (int j = 0; j < size1; j++) {
                                    int orderno = Global.winobj.appobj.get(0)
                                            .getChepterlist().get(k - 1)
                                            .getQuizlist().get(j).getOrderno();
                                    int taskid = Global.winobj.appobj.get(0)
                                            .getChepterlist().get(k - 1)
                                            .getQuizlist().get(j).getTaksid();
                                    String htmlname = Global.winobj.appobj
                                            .get(0).getChepterlist().get(k - 1)
                                            .getQuizlist().get(j)
                                            .getQuizhtmlview();
                                    SearchBean searchbean2 = new SearchBean();
                                    searchbean2.setTitle(Global.winobj.appobj
                                            .get(0).getChepterlist()
                                            .get(k - 1).getSubtitle());

                                    searchbean2.setImage("quiz");
                                    
                                    if(gas.isTablet())
                    				{
                                    	searchbean2
                                        .setTargetIntent("com.vellanex.mechanics101.newQuiz");
                    				}
                    				else
                    				{
                    					searchbean2
                                        .setTargetIntent("com.vellanex.mechanics101.newQuiz_slab");
                    				}
                                    
                                    // A quiz id uses the same four-part layout, with the quiz html
                                    // view as the name.
                                    searchbean2.setId(String.valueOf(k) + "&"
                                            + String.valueOf(orderno) + "&"
                                            + String.valueOf(taskid) + "&"
                                            + String.valueOf(htmlname));
                                    
                                    Global.GlobalSearchList.add(searchbean2);
                                }
                            }

                            if (Global.winobj.appobj.get(0).getChepterlist()
                                    .get(k - 1).isTutorialbool()) {

                                int size2 = Global.winobj.appobj.get(0)
                                        .getChepterlist().get(k - 1)
                                        .getTutoriallist().size();
                                for (int i = 0; i < size2; i++) {
                                    int orderno = Global.winobj.appobj.get(0)
                                            .getChepterlist().get(k - 1)
                                            .getTutoriallist().get(i)
                                            .getOrderno();
                                    int taskid = Global.winobj.appobj.get(0)
                                            .getChepterlist().get(k - 1)
                                            .getTutoriallist().get(i)
                                            .getTaksid();
                                    String htmlname = Global.winobj.appobj
                                            .get(0).getChepterlist().get(k - 1)
                                            .getTutoriallist().get(i)
                                            .getTutorialhtmlview();

                                    SearchBean searchbean2 = new SearchBean();
                                    searchbean2.setTitle(Global.winobj.appobj
                                            .get(0).getChepterlist()
                                            .get(k - 1).getSubtitle());

                                    searchbean2.setImage("tutorial");
                                    
                                    if(gas.isTablet())
                    				{
                                    	searchbean2
                                        .setTargetIntent("com.vellanex.mechanics101.tutorialActivity");
                    				}
                    				else
                    				{
                    					searchbean2
                                        .setTargetIntent("com.vellanex.mechanics101.tutorialActivity_slab");
                    				}
                                    
                                    // A tutorial id is four parts here as well: chapter, order,
                                    // task and the tutorial html view.
                                    searchbean2.setId(String.valueOf(k) + "&"
                                            + String.valueOf(orderno) + "&"
                                            + String.valueOf(taskid) + "&"
                                            + String.valueOf(htmlname));
                                    
                                    Global.GlobalSearchList.add(searchbean2);
                                }
                            }

                            if (Global.winobj.appobj.get(0).getChepterlist()
                                    .get(k - 1).isCardbool()) {
                                int size3 = Global.winobj.appobj.get(0)
                                        .getChepterlist().get(k - 1)
                                        .getFlashcardlist().size();
                                for (int i = 0; i < size3; i++) {
                                    int orderno = Global.winobj.appobj
                                            .get(0).getChepterlist().get(k - 1)
                                            .getFlashcardlist().get(i)
                                            .getOrderno();
                                    int taskid = Global.winobj.appobj
                                            .get(0).getChepterlist().get(k - 1)
                                            .getFlashcardlist().get(i)
                                            .getTaksid();
                                    String htmlname = Global.winobj.appobj
                                            .get(0).getChepterlist().get(k - 1)
                                            .getFlashcardlist().get(i)
                                            .getFlashcardhtmlview();

                                    
                                    SearchBean searchbean2 = new SearchBean();
                                    searchbean2.setTitle(Global.winobj.appobj
                                            .get(0).getChepterlist()
                                            .get(k - 1).getSubtitle());

                                    searchbean2.setImage("flashcard");
                                    
                                    if(gas.isTablet())
                    				{
                                    	searchbean2
                                        .setTargetIntent("com.vellanex.mechanics101.flashcard");
                    				}
                    				else
                    				{
                    					searchbean2
                                        .setTargetIntent("com.vellanex.mechanics101.flashcard_slab");
                    				}
                                    
                                    
                                    // A flashcard id is four parts, ending with the flashcard html
                                    // view.
                                    searchbean2.setId(String.valueOf(k) + "&"
                                            + String.valueOf(orderno) + "&"
                                            + String.valueOf(taskid) + "&"
                                            + String.valueOf(htmlname));
                                    
                                    Global.GlobalSearchList.add(searchbean2);
                                }

                            }
                    }
                }
            }
        } catch (Exception e) {
            // Any runtime exception in the build is logged here. Entries added before it remain,
            // and because the list is then non-empty, later calls will not rebuild it.
            Log.e("GlobalSearchData", "search list build failed", e);
        }
    }

	/**
	 * This Method is to Fetch the Data form ArrayList for Channel
	 */

	void getDataForGlobalSearchchannel() {

		// Builds the channel level: each channel of the current root, each followed directly by
		// its subjects.
		try {
			// As in the other builders, the flag is set even when the list is already filled and
			// nothing is built.
			Global.searchflag = 1;
			if (Global.GlobalSearchList.size() <= 0) {
				Log.d("channela size",
						"channelsize"
								+ Global.rootarray.get(Global.rootid)
										.getRootchannelBeans().size());
				// Channels come from Global.rootarray at Global.rootid, so that index must exist
				// or get throws and the catch below logs it.
				for (int i = 0; i < Global.rootarray.get(Global.rootid)
						.getRootchannelBeans().size(); i++) {
					SearchBean searchbean = new SearchBean();
					searchbean.setTitle(Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().get(i).getChannelTitle());
					searchbean.setImage(Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().get(i).getChannelimage());
					// Unlike the module level, ids here are zero-based list indexes, so the first
					// channel is '0'.
					searchbean.setId(String.valueOf(i));
					
					if(gas.isTablet())
    				{
						// Channel entries open goSalesTrainActivity, or its '_slab' variant off
						// tablets.
						searchbean
						.setTargetIntent("com.vellanex.mechanics101.goSalesTrainActivity");
    				}
    				else
    				{
    					searchbean
						.setTargetIntent("com.vellanex.mechanics101.goSalesTrainActivity_slab");
    				}
					
					
					Global.GlobalSearchList.add(searchbean);

					// Subjects are listed right after their channel, keeping each channel's
					// entries together.
					for (int j = 0; j < Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().get(i).getSubjectlist()
							.size(); j++) {
						SearchBean searchbean2 = new SearchBean();
						searchbean2.setTitle(Global.rootarray.get(Global.rootid)
								.getRootchannelBeans().get(i).getSubjectlist()
								.get(j).getSubjectname());
						searchbean2.setImage(Global.rootarray.get(Global.rootid)
								.getRootchannelBeans().get(i).getSubjectlist()
								.get(j).getImagename());
						// A subject id is channel&subject, both zero-based, so the second
						// channel's third subject is '1&2'.
						searchbean2.setId(String.valueOf(i) + "&"
								+ String.valueOf(j));
						
						// Subject entries open the module action, the same target the
						// subject-level builder gives them.
						if(gas.isTablet())
						{
							searchbean2
							.setTargetIntent("com.vellanex.mechanics101.module");
						}
						else
						{
							searchbean2
							.setTargetIntent("com.vellanex.mechanics101.module_slab");
						}
						
						
						Global.GlobalSearchList.add(searchbean2);
					}
				}
			}
		} catch (Exception e) {
			// Failures are logged and the method returns with whatever entries were already added.
			Log.e("GlobalSearchData", "channel search list build failed", e);
		}
	}

	/**
	 * This Method is to Fetch the Data form ArrayList for Module
	 */
	
	void getDataForGlobalSearchSubject() {

		// Builds the subject level: only the subjects of the channel at Global.channelid, with no
		// channel entry above them.
		try {
			// Flag 2 marks the subject level and is set whether or not the list gets built.
			Global.searchflag = 2;
			if (Global.GlobalSearchList.size() <= 0) {
				// Both Global.rootid and Global.channelid must point at existing entries;
				// otherwise get throws before any entry is added.
				for (int j = 0; j < Global.rootarray.get(Global.rootid)
						.getRootchannelBeans().get(Global.channelid)
						.getSubjectlist().size(); j++) {
					SearchBean searchbean2 = new SearchBean();
					Log.d("loop",
							"loop"
									+ Global.rootarray.get(Global.rootid)
											.getRootchannelBeans()
											.get(Global.channelid)
											.getSubjectlist().get(j)
											.getSubjectname());
					searchbean2.setTitle(Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().get(Global.channelid)
							.getSubjectlist().get(j).getSubjectname());
					searchbean2.setImage(Global.rootarray.get(Global.rootid)
							.getRootchannelBeans().get(Global.channelid)
							.getSubjectlist().get(j).getImagename());
					// The id is only the zero-based subject index, such as '0' for the first
					// subject. The channel level instead gives these subjects ids like '1&0'.
					searchbean2.setId(String.valueOf(j));
					
					if(gas.isTablet())
					{
					searchbean2.setTargetIntent("com.vellanex.mechanics101.module");
					}
					else
					{
					searchbean2.setTargetIntent("com.vellanex.mechanics101.module_slab");
					}
					Global.GlobalSearchList.add(searchbean2);
				}
				// Logged only when this call built the list, giving the number of subjects added.
				Log.d("list size", "list size" + Global.GlobalSearchList.size());
			}

		} catch (Exception e) {
			// Any exception in the subject build is logged, and entries added so far stay in the
			// list.
			Log.e("GlobalSearchData", "subject search list build failed", e);
		}
	}
}
