/*
 * Runs the AI camera flow end to end under Robolectric. A generated sheet photo is fed to the
 * activity's camera callback and the upload is scored by the test server. The resulting work is
 * then opened, shared, listed, liked and compared. Server-side state is read through
 * server.api(WorksApi.class), the Screens rule opens activities, and waitFor polls until
 * asynchronous calls finish. Each test logs in the users it needs, except the refusal test, which
 * depends on nobody being logged in.
 */
package com.valrira.dhjy.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.WorksDetailBean;
import com.valrira.dhjy.fragment.ContrastFragment;
import com.valrira.dhjy.fragment.WorksFragment;
import com.valrira.dhjy.stubserver.User;
import com.valrira.dhjy.stubserver.WorksApi;
import com.valrira.dhjy.testing.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import static com.valrira.dhjy.testing.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The AI camera, the evaluated work, sharing it to the square, the square and likes. */
@RunWith(RobolectricTestRunner.class)
public class AiCameraWorksTest {

    @Rule
    public StandInServer server = new StandInServer();
    @Rule
    public Screens screens = new Screens();

    @Before
    public void grantCamera() {
        // Camera and storage permissions are granted before each test, so the activities'
        // permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A photo of the practice sheet, four boxes in a row: a dark mark in each written box. */
    static byte[] sheet(boolean... written) throws IOException {
        // A 400x100 white image split into four 100px boxes.
        BufferedImage image = new BufferedImage(400, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 400, 100);
        g.setColor(Color.BLACK);
        for (int i = 0; i < written.length; i++) {
            if (written[i]) {
                // Box i gets a 30x40 black mark from x = i*100 + 35 + 10*i, y 30 to 70. The extra
                // 10 per box means only box 0's mark (35 to 65) is horizontally centred, and box
                // 2's runs from 255 to 285.
                g.fillRect(i * 100 + 35 + 10 * i, 30, 30, 40);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encoded as JPEG, the format the camera's picture callback receives.
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** Opens the camera (as lesson 1012 does), takes a photo that the device hands back as these bytes. */
    private AiCameraActivity shoot(byte[] jpeg) {
        AiCameraActivity camera = screens.open(AiCameraActivity.class, new Intent().putExtra("vid", "1012"));
        camera.findViewById(R.id.img_take_photo).performClick();
        // The activity's camera and that device's stored JPEG callback are reached by reflection.
        // This lets the test deliver the photo bytes as the hardware would after the take-photo
        // click.
        Camera device = ReflectionHelpers.getField(camera, "camera");
        Camera.PictureCallback callback = ReflectionHelpers.getField(device, "mJpegCallback");
        callback.onPictureTaken(jpeg, device);
        return camera;
    }

    private Intent uploaded(AiCameraActivity camera) {
        // The upload runs asynchronously. Peeking waits without consuming the intent, so
        // getNextStartedActivity can then take it.
        waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null);
        Intent detail = shadowOf(camera).getNextStartedActivity();
        assertEquals(WorksDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail;
    }

    private WorksDetailActivity openDetail(Intent intent) {
        WorksDetailActivity detail = screens.open(WorksDetailActivity.class, intent);
        // The score text fills only after the detail request returns, so empty text means the
        // detail has not loaded yet.
        waitFor(() -> detail.tvScore.getText().length() > 0);
        return detail;
    }

    @Test
    public void aPhotoIsScoredFromItsInkAndTheOwnerSharesIt() throws IOException {
        User user = Screens.logIn(server, "13800000001");
        Intent intent = uploaded(shoot(sheet(true, false, true, true)));
        // The server's works map is keyed by the cp_id extra that the detail intent carries.
        WorksApi.Work work = server.api(WorksApi.class).works.get(intent.getIntExtra("cp_id", 0));
        assertEquals(user.id, work.userId);
        // The empty second box scores nothing, so the total is three quarters of a written box's score.
        assertTrue(work.points > 0 && work.points <= 75);

        WorksDetailActivity detail = openDetail(intent);
        assertEquals(String.valueOf(work.points), detail.tvScore.getText().toString());
        assertEquals(View.VISIBLE, detail.tvShare.getVisibility());
        // For the owner the share control is visible and the like count is hidden.
        assertEquals(View.GONE, detail.tvZan.getVisibility());

        detail.tvShare.performClick();
        // Sharing goes through two dialogs. The first one's share view opens a target dialog, and
        // its square option sends the share.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        Dialog select = ShadowDialog.getLatestDialog();
        select.findViewById(R.id.layout_square).performClick();
        // A non-zero shared value on the server record marks the work as shared.
        waitFor(() -> work.shared != 0);
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        MyWorksActivity mine = screens.open(MyWorksActivity.class, null);
        RecyclerView list = mine.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list at 1080x1920 creates the view holders, so the first
        // row can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(work.id, shadowOf(mine).getNextStartedActivity().getIntExtra("cp_id", 0));
    }

    @Test
    public void anotherUserFindsASharedWorkInTheSquareAndLikesIt() throws IOException {
        Screens.logIn(server, "13800000001");
        Intent intent = uploaded(shoot(sheet(true, true, true, true)));
        WorksApi.Work work = server.api(WorksApi.class).works.get(intent.getIntExtra("cp_id", 0));
        // Marks the work as shared directly on the server, skipping the share dialogs, so it is
        // the one entry another user's square lists.
        work.shared = server.store().now();

        User other = Screens.logIn(server, "13900000002");
        MainActivity main = screens.open(MainActivity.class, null);
        // The my-works entry on the main screen swaps in WorksFragment. Pending transactions run
        // at once so the fragment can be found under its class-name tag.
        main.llMyWorks.performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        WorksFragment works = (WorksFragment) main.getSupportFragmentManager().findFragmentByTag(WorksFragment.class.getName());
        RecyclerView list = works.getView().findViewById(R.id.rv_works);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(work.id, opened.getIntExtra("cp_id", 0));

        WorksDetailActivity detail = openDetail(opened);
        // For a user who does not own the work the like control shows. Each click toggles the
        // like, the count goes to 1 and back to 0, and the server records the liker's id.
        assertEquals(View.VISIBLE, detail.tvZan.getVisibility());
        detail.tvZan.performClick();
        waitFor(() -> "1".equals(detail.tvZan.getText().toString()));
        assertTrue(work.praisedBy.contains(other.id));
        detail.tvZan.performClick();
        waitFor(() -> "0".equals(detail.tvZan.getText().toString()));
    }

    @Test
    public void anUploadFromALessonShowsInItsHomeworkAndOpensItsDetail() throws IOException {
        Screens.logIn(server, "13800000001");
        int id = uploaded(shoot(sheet(true, true, true, true))).getIntExtra("cp_id", 0);
        SyncVideoActivity lesson = screens.open(SyncVideoActivity.class, new Intent().putExtra("vid", "1012"));
        // Once a homework exists for the lesson, its upload button reads as continue uploading.
        // The first homework row's comment view then opens the same work.
        waitFor(() -> "继续上传".equals(lesson.tvUpload.getText().toString()));
        // Laying out the whole view tree gives the homework list its view holders.
        HomeTest.layout(lesson.rvHomeworks.getRootView());
        lesson.rvHomeworks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_comment).performClick();
        assertEquals(id, shadowOf(lesson).getNextStartedActivity().getIntExtra("cp_id", 0));
    }

    @Test
    public void theContrastTabShowsTheFirstCharactersVerdictsItsPartOfThePhotoAndItsLesson() throws IOException {
        // No other login is made in this test, so VideoDetailTest.owner supplies the user that
        // both uploads and owns the lesson checked at the end.
        VideoDetailTest.owner(server, "w502");
        WorksDetailActivity detail = openDetail(uploaded(shoot(sheet(true, true, true, true))));
        // The contrast tab is the first fragment the detail activity holds.
        ContrastFragment contrast = (ContrastFragment) detail.getSupportFragmentManager().getFragments().get(0);
        // The first box's mark is 30 x 40 pixels in the middle of a 100 x 100 box.
        assertEquals("水平居中", contrast.tvCenter.getText().toString());
        // Box 0's centred 30x40 mark in a 100x100 box is judged horizontally centred, too small in
        // area and too narrow in structure.
        assertEquals("偏小", contrast.tvArea.getText().toString());
        assertEquals("偏窄", contrast.tvStructure.getText().toString());
        // The URL of cell 00's handwritten crop comes from the detail activity's private
        // worksDetail field.
        String handwritten = ReflectionHelpers.<WorksDetailBean>getField(detail, "worksDetail").getSingles().getCell00().getHandwritten();
        BufferedImage box = ImageIO.read(new URL(handwritten));
        assertEquals(100, box.getWidth());
        // Reading the blue channel, the crop is dark at (50,50) inside the mark and light at
        // (10,10) in the white margin. The limits of 64 and 192 allow for JPEG noise.
        assertTrue((box.getRGB(50, 50) & 0xff) < 64 && (box.getRGB(10, 10) & 0xff) > 192);
        // The user bought the lesson of 点, the first character.
        waitFor(() -> "pl_word_502".equals(ReflectionHelpers.getField(contrast.videoview, "vid")));
    }

    @Test
    public void theSampleIsUploadedScoredAndItsPhotoLoadsBack() throws IOException {
        Screens.logIn(server, "13800000001");
        AiCameraActivity camera = screens.open(AiCameraActivity.class, new Intent().putExtra("vid", "7"));
        // The sample button uploads without taking a photo.
        camera.findViewById(R.id.txt_simple).performClick();
        Intent intent = uploaded(camera);
        WorksApi.Work work = server.api(WorksApi.class).works.get(intent.getIntExtra("cp_id", 0));
        // Every box of the sample holds ink; a blank box would score nothing.
        assertTrue(work.points >= 50);

        WorksDetailActivity detail = openDetail(intent);
        assertEquals(String.valueOf(work.points), detail.tvScore.getText().toString());
        // The photo URL from the private detail field is downloaded and decoded, which shows the
        // server kept a readable image.
        String photo = ReflectionHelpers.<WorksDetailBean>getField(detail, "worksDetail").getPic_url();
        try (InputStream in = new URL(photo).openStream()) {
            assertNotNull(ImageIO.read(in));
        }
    }

    @Test
    public void aRefusedUploadBringsTheCameraBack() throws IOException {
        // Nobody is logged in, so the server refuses the photo.
        AiCameraActivity camera = shoot(sheet(true));
        // A refused upload ends in a toast. The bottom controls come back, the loading view hides,
        // and nothing is stored.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.VISIBLE, camera.llBottom.getVisibility());
        assertEquals(View.GONE, camera.rlLoading.getVisibility());
        assertTrue(server.api(WorksApi.class).works.isEmpty());

        // The extract-paper button still opens PaperActivity after the failed upload.
        camera.findViewById(R.id.txt_extract_paper).performClick();
        assertEquals(PaperActivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
    }
}
