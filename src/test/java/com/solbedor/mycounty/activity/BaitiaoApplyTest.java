/*
 * Exercises the baitiao application against the stub server: the state page ApplyWhiteActivity,
 * step one UploadActivity with three photo grids, step two UploadOtherActivity with agreements and
 * authorization photos, and the stub's refusals. reseed resets a mobile's stub record before a
 * test relies on its seeded state; photo writes small PNGs to the cache; pickFromAlbum and
 * takePhoto feed a grid through its add tile and popup, answering the picker or camera with
 * results; submit taps and waits for the next screen.
 */
package com.solbedor.mycounty.activity;

import static com.solbedor.mycounty.TestUtil.loginAndSave;
import static com.solbedor.mycounty.TestUtil.tap;
import static com.solbedor.mycounty.TestUtil.text;
import static com.solbedor.mycounty.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.TestUtil;
import com.solbedor.mycounty.view.picselecter.imageloader.PicSelectActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;


/** Baitiao application: the state page, the two upload steps and the submit. */
@RunWith(RobolectricTestRunner.class)
public class BaitiaoApplyTest {
    /**
     * Robolectric's application, used for the cache folder and to read the latest popup window.
     */
    private final Application app = RuntimeEnvironment.getApplication();


    /** Drops the stub's baitiao record of mobile, so that it is read afresh from seed-baitiao.json. */
    @SuppressWarnings("unchecked")
    static void reseed(String mobile) throws Exception {
        // The stub's BaitiaoApi state is a nested class reached by name and its records map is
        // private, so both are reached through reflection.
        Object state = TestUtil.server().part((Class<Object>) Class.forName("stubserver.BaitiaoApi$State"), () -> null);
        Field records = state.getClass().getDeclaredField("records");
        records.setAccessible(true);
        ((Map<?, ?>) records.get(state)).remove(mobile);
    }

    /**
     * Writes a black 40x30 PNG with the JVM's ImageIO to the cache folder and returns its path;
     * reusing a name overwrites the earlier file.
     */
    private String photo(String name) throws Exception {
        File f = new File(app.getCacheDir(), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getAbsolutePath();
    }

    /** Taps a grid's add tile and then a choice of the photo popup (R.id.photo album, R.id.picture camera). */
    private void addTo(Activity activity, int grid, int choice) {
        // Runs pending main-looper work first, so the grid's children are current when its last
        // child is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        GridView g = activity.findViewById(grid);
        // The add tile is read as the grid's last child, so it must stay last as photos are added.
        g.getChildAt(g.getChildCount() - 1).findViewById(R.id.identitycards).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
    }

    private void pickFromAlbum(Activity activity, int grid, String... paths) {
        addTo(activity, grid, R.id.photo);
        // Choosing the album starts PicSelectActivity; its result is answered as RESULT_OK with
        // the paths in a "pathlist" string list, as if they were selected.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicSelectActivity.class.getName(), picker.getComponent().getClassName());
        Intent data = new Intent().putStringArrayListExtra("pathlist", new ArrayList<>(Arrays.asList(paths)));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, data);
    }

    /** The camera: asked for its permission first, then it writes into a URI of the app's FileProvider. */
    private void takePhoto(Activity activity, int grid, Supplier<File> tempFile) throws Exception {
        // FileProvider keeps each authority's roots in a static cache; each Robolectric test has other folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The FileProvider cache has been emptied before this choice builds the camera's output
        // URI.
        addTo(activity, grid, R.id.picture);
        // Grants the camera permission through the activity's callback with request code 123; the
        // camera intent is read only after that.
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(activity).getNextStartedActivity();
        // The output URI must come from the app's FileProvider authority.
        assertEquals("com.solbedor.mycounty.fileprovider", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        // tempFile is read through the supplier only now, after the activity has chosen it, and
        // receives a real PNG as the camera would write one.
        Files.copy(Path.of(photo("camera.png")), tempFile.get().toPath(), StandardCopyOption.REPLACE_EXISTING);
        // No data intent: the photo is already in the output file.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // Drops any other started activities so the next submit sees only the screen it opens.
        shadowOf(activity).clearNextStartedActivities();
    }


    /** Taps the upload screen's submit and waits for the screen it opens. */
    private static Intent submit(Activity activity) {
        activity.findViewById(R.id.submit).performClick();
        // A one-slot array lets the polling lambda keep the started intent; waitUntil fails after
        // ten seconds if none starts.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static String next(Activity activity) {
        // Throws NullPointerException when nothing was started, which fails the test.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }


    @Test
    public void refusedApplicantSeesTheReasonAndReappliesThroughUpload() throws Exception {
        // Reseeded before login so this mobile's record is read afresh from seed-baitiao.json.
        reseed("13800000003");
        loginAndSave("13800000003");
        ApplyWhiteActivity activity = Robolectric.buildActivity(ApplyWhiteActivity.class).setup().get();
        // The materials list shows five rows right after setup, before any wait on the stub.
        assertEquals(5, ((ListView) activity.findViewById(R.id.listview_cailiao)).getAdapter().getCount());
        // The button's text follows the stub's audit state, so it is polled.
        waitUntil(() -> text(activity, R.id.text_shenqing).equals("查看申请进度"));
        tap(activity, R.id.text_shenqing);
        Intent refusal = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplayResultActivity.class.getName(), refusal.getComponent().getClassName());
        ApplayResultActivity result = Robolectric.buildActivity(ApplayResultActivity.class, refusal).setup().get();
        assertEquals("个人信用报告照片不清晰，请重新上传", text(result, R.id.reason));
        result.findViewById(R.id.reapply).performClick();
        assertEquals(UploadActivity.class.getName(), next(result));
    }

    @Test
    public void uploadStepOneSendsTheAlbumAndCameraPhotosAndOpensStepTwo() throws Exception {
        loginAndSave("13800000002");
        UploadActivity activity = Robolectric.buildActivity(UploadActivity.class).setup().get();
        pickFromAlbum(activity, R.id.gridview_add1, photo("a.png"), photo("b.png"));
        pickFromAlbum(activity, R.id.gridview_add3, photo("c.png"));
        takePhoto(activity, R.id.gridview_add2, () -> activity.uploadModel.tempFile);
        Intent next = submit(activity);
        assertEquals(UploadOtherActivity.class.getName(), next.getComponent().getClassName());
        // Each stored path is upload/<mobile>/<digits>-IMG_<word characters>.jpg; coupleId joins
        // the two album photos a.png and b.png with a comma.
        String stored = "upload/13800000002/\\d+-IMG_\\w+\\.jpg";
        assertTrue(next.getStringExtra("coupleId").matches(stored + "," + stored));
        assertTrue(next.getStringExtra("credit").matches(stored));
        assertTrue(next.getStringExtra("marriagePhoto").matches(stored));
    }

    @Test
    public void uploadStepOneSkipsAnEmptyPathAndSendsAPhotoItCannotCompressAsItIs() throws Exception {
        loginAndSave("13800000002");
        UploadActivity activity = Robolectric.buildActivity(UploadActivity.class).setup().get();
        // Robolectric decodes any file unless told not to: this text file then fails to compress.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File notAnImage = new File(app.getCacheDir(), "d.png");
        Files.write(notAnImage.toPath(), "not a picture".getBytes());
        // The empty path between the two photos is dropped, so coupleId still holds exactly two
        // stored paths.
        pickFromAlbum(activity, R.id.gridview_add1, photo("a.png"), "", photo("b.png"));
        pickFromAlbum(activity, R.id.gridview_add2, photo("c.png"));
        // d.png cannot be decoded, yet marriagePhoto below still gets a stored path.
        pickFromAlbum(activity, R.id.gridview_add3, notAnImage.getAbsolutePath());
        Intent next = submit(activity);
        String stored = "upload/13800000002/\\d+-IMG_\\w+\\.jpg";
        assertTrue(next.getStringExtra("coupleId").matches(stored + "," + stored));
        assertTrue(next.getStringExtra("marriagePhoto").matches(stored));
    }

    @Test
    public void uploadStepOneOpensStepTwoAgainOnASecondSubmit() throws Exception {
        loginAndSave("13800000002");
        UploadActivity activity = Robolectric.buildActivity(UploadActivity.class).setup().get();
        int[] grids = {R.id.gridview_add1, R.id.gridview_add2, R.id.gridview_add3};
        // File names come from the grid ids, so the three photos are distinct files.
        for (int grid : grids) pickFromAlbum(activity, grid, photo("s" + grid + ".png"));
        // The first submit's screen is discarded; the second submit must open step two as well.
        submit(activity);
        assertEquals(UploadOtherActivity.class.getName(), submit(activity).getComponent().getClassName());
    }

    @Test
    public void theButtonFollowsTheAuditState() throws Exception {
        // Each row is a mobile and the button text its seeded state gives: 待激活 for 13800000005,
        // 查看申请进度 for 13800000001; in neither case does the tap open a screen.
        for (String[] c : new String[][]{{"13800000005", "待激活"}, {"13800000001", "查看申请进度"}}) {
            reseed(c[0]);
            loginAndSave(c[0]);
            ApplyWhiteActivity activity = Robolectric.buildActivity(ApplyWhiteActivity.class).setup().get();
            waitUntil(() -> text(activity, R.id.text_shenqing).equals(c[1]));
            tap(activity, R.id.text_shenqing);
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void uploadStepOneNamesTheFirstEmptyGrid() throws Exception {
        loginAndSave("13800000002");
        UploadActivity activity = Robolectric.buildActivity(UploadActivity.class).setup().get();
        String[] messages = {"请上传夫妻双方身份证电子照片", "请上传中国人民银行个人信用报告原件", "请上传结婚证电子照片"};
        int[] grids = {R.id.gridview_add1, R.id.gridview_add2};
        // Each submit names the first empty grid, then the loop fills that grid: with none filled
        // the first message shows, with grid 1 filled the second, with grids 1 and 2 filled the
        // third, since grid 3 is never filled.
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.submit).performClick();
            // This check answers at once, so the latest toast is read without waiting.
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            if (i < 2) pickFromAlbum(activity, grids[i], photo("p" + i + ".png"));
        }
    }

    @Test
    public void stepTwoOpensTheAgreementsAndSubmitsTheApplication() throws Exception {
        reseed("13800000004");
        loginAndSave("13800000004");
        UploadOtherActivity activity = Robolectric.buildActivity(UploadOtherActivity.class).setup().get();
        // The three agreement URLs arrive from the stub; the links are tapped only once all are
        // set.
        waitUntil(() -> activity.url != null && activity.url2 != null && activity.url3 != null);
        int[] links = {R.id.text_xieyi, R.id.text_xieyi2, R.id.text_xieyi3};
        String[] titles = {"信用赊购（有种白条）服务协议", "信用付款（有种白条）服务协议", "有种白条服务费用计算规则"};
        for (int i = 0; i < 3; i++) {
            activity.findViewById(links[i]).performClick();
            // Each link starts TextActivity, whose title and body are checked against the matching
            // agreement name.
            TextActivity page = Robolectric.buildActivity(TextActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            assertEquals(titles[i], text(page, R.id.toolbar_title));
            assertTrue(text(page, R.id.tv).startsWith(titles[i]));
        }
        activity.findViewById(R.id.submit).performClick();
        // Submitting with the box unchecked is refused at once with the reading-confirmation
        // toast.
        assertEquals("请确认阅读有种网白条协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        pickFromAlbum(activity, R.id.gridview_add1, photo("contract.png"));
        // Grid 2 stays empty here; the contract and camera photos are enough to submit.
        takePhoto(activity, R.id.gridview_add3, () -> activity.uploadModel.tempFile);
        assertEquals(ApplyProgressActivity.class.getName(), submit(activity).getComponent().getClassName());
        // The stub holds the application under review: the state page now leads to the progress page.
        ApplyWhiteActivity state = Robolectric.buildActivity(ApplyWhiteActivity.class).setup().get();
        waitUntil(() -> text(state, R.id.text_shenqing).equals("查看申请进度"));
        tap(state, R.id.text_shenqing);
        assertEquals(ApplyProgressActivity.class.getName(), next(state));
    }

    @Test
    public void stepTwoSendsTheAuthorizationPhotosOnASecondSubmit() throws Exception {
        reseed("13800000004");
        loginAndSave("13800000004");
        UploadOtherActivity activity = Robolectric.buildActivity(UploadOtherActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.submit).performClick();
        // With the box checked but no photo in any grid, submitting is refused with this toast,
        // awaited by idling the looper.
        waitUntil(() -> "请上传申请资料".equals(ShadowToast.getTextOfLatestToast()));
        // Grid 2 alone then lets the second submit open the progress page.
        pickFromAlbum(activity, R.id.gridview_add2, photo("authorization.png"));
        assertEquals(ApplyProgressActivity.class.getName(), submit(activity).getComponent().getClassName());
    }

    @Test
    public void theStubRefusesApplicationsItCannotRecord() throws Exception {
        // Each case is a mobile, the coupleId extra and the expected toast: a stored path the stub
        // never received, no photos at all, and an applicant who is already a member.
        String[][] cases = {{"13800000004", "upload/13800000004/999-IMG.jpg", "图片未上传"},
                {"13800000004", null, "请上传申请资料"}, {"13800000001", null, "您已是白条会员"}};
        for (String[] c : cases) {
            reseed(c[0]);
            loginAndSave(c[0]);
            Intent intent = new Intent(app, UploadOtherActivity.class).putExtra("coupleId", c[1]);
            UploadOtherActivity activity = Robolectric.buildActivity(UploadOtherActivity.class, intent).setup().get();
            ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
            activity.findViewById(R.id.submit).performClick();
            waitUntil(() -> c[2].equals(ShadowToast.getTextOfLatestToast()));
            // No refusal opens another screen.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
