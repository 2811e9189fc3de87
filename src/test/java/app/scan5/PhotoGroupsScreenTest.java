package app.scan5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.clean.junk.JunkGroup;
import app.prironix.SizeFormatter;
import defPackage.CartActivity;
import defPackage.PageLoaderActivity;
import defPackage.PhotoSelectActivity;

/** The IMAGE scan's groups on CartActivity, as PageLoaderActivity (mode 1) hands them on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoGroupsScreenTest {
    @After
    public void restore() {
        new PhotoScanTest().restore();
        PageLoaderActivity.companion.getDocumentFiles().clear();
        CartActivity.items.clear();
    }

    /** The groups that hold photos are listed with their total; a tap hands the album group's items to the photo picker, opened for its type. */
    @Test
    public void photoGroupsAreListedAndATapOpensThePicker() throws Exception {
        PageLoaderActivity.companion.getDocumentFiles().addAll(PhotoScanTest.scanPhotos(new File[3]).values());
        long total = 0;
        for (JunkGroup g : PageLoaderActivity.companion.getDocumentFiles()) total += g.getTotalSize();

        // Created, not shown: its rows are not drawn in this build (the list adapter asks for its inflater by a hidden service name).
        CartActivity screen = Robolectric.buildActivity(CartActivity.class).create().get();
        assertEquals(SizeFormatter.INSTANCE.format(total), screen.binding.totalText.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.recyclerView.getVisibility());
        int album = -1;
        for (int i = 0; i < screen.adapter.getItems().size(); i++) {
            JunkGroup g = screen.adapter.getItems().get(i);
            assertEquals(true, g.getTotalSize() > 0 && !g.getItems().isEmpty());
            if ("str_res_alis_album".equals(g.getLabel())) album = i;
        }

        screen.adapter.getListener().onItemClick(new RecyclerView.ViewHolder(new View(screen)) { }, album);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoSelectActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(screen.adapter.getItems().get(album).getItems(), CartActivity.items);
    }
}
