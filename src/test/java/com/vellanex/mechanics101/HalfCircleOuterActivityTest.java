/*
 * Runs the module screen under Robolectric with real pixel drawing and checks that its list and
 * grid adapters show the five default labels in order. It then saves an image of the whole window
 * to a PNG file.
 */
package com.vellanex.mechanics101;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HalfCircleOuterActivityTest {

	@Test
	public void startShowsEveryItemInTheListAndTheGrid() throws Exception {
		HalfCircleOuterActivity activity = Robolectric.buildActivity(HalfCircleOuterActivity.class)
				.setup().get();
		// Runs the work queued on the main thread so the adapters are filled before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> labels = Arrays.asList("Video", "Quiz", "Tutorial", "FlashCard", "Know to Standards");

		ListView list = activity.findViewById(R.id.innerCircleList);
		GridView grid = activity.findViewById(R.id.moduleGrid);
		// The list holds one more entry than the grid: the completion entry after the last label.
		assertEquals(labels.size() + 1, list.getAdapter().getCount());
		assertEquals(labels.size(), grid.getAdapter().getCount());
		for (int i = 0; i < labels.size(); i++) {
			MyView item = (MyView) list.getAdapter().getView(i, null, list);
			assertEquals(labels.get(i), item.text);
			// A list item's id is its position, from 0 to 4.
			assertEquals(i, item.getId());
			View cell = grid.getAdapter().getView(i, null, grid);
			assertEquals(labels.get(i), ((TextView) cell.findViewById(R.id.grid_textId)).getText().toString());
		}
		MyView completion = (MyView) list.getAdapter().getView(labels.size(), null, list);
		assertEquals("Module complete", completion.text);
		// The completion entry sits at position 5 but has id 6, so its id is one more than its
		// position.
		assertEquals(labels.size() + 1, completion.getId());

		View screen = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new android.graphics.Canvas(shot));
		// The path is relative to the working directory, so FileOutputStream throws if the target
		// folder is missing.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
