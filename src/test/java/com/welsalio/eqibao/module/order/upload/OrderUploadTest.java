/*
 * Robolectric tests of uploading documents for a paid order, which MineActivity shows for fragment
 * flag 237 from the detail's upload button. openUpload opens the detail through the shared
 * helpers, taps upload, checks the started intent, and waits for the grid's prompt. The picture
 * test writes a small JPEG, grants permissions, and registers a gallery that accepts image picks.
 * It then feeds the picked file back as the activity result and submits. Success shows in the
 * progress popup and on the reopened upload page, and an upload without any picture is refused
 * with a toast.
 */
package com.welsalio.eqibao.module.order.upload;

import static com.welsalio.eqibao.AppTestSupport.shown;
import static com.welsalio.eqibao.AppTestSupport.texts;
import static com.welsalio.eqibao.AppTestSupport.toastShows;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static com.welsalio.eqibao.module.order.detail.OrderDetailTest.click;
import static com.welsalio.eqibao.module.order.detail.OrderDetailTest.openDetail;
import static com.welsalio.eqibao.module.order.detail.OrderDetailTest.progress;
import static com.welsalio.eqibao.module.order.detail.OrderDetailTest.started;
import static com.welsalio.eqibao.module.order.detail.OrderDetailTest.topWindow;
import static com.welsalio.eqibao.module.order.list.MyOrdersTest.placeOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.UserInfoStore;

import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.mine.MineActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Uploading documents for an order in service (its detail's 上传资料 → MineActivity flag 237). */
@RunWith(RobolectricTestRunner.class)
public class OrderUploadTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
        UserInfoStore.getInstance().clear2();
    }

    static MineActivity openUpload(String orderId) {
        click(openDetail(orderId), R.id.btn_order_upload_fragment_order_detail);
        MineActivity upload = started(237, orderId);
        // The grid shows the 请上传资料 prompt once loaded. The wait's result is not asserted.
        waitUntil(() -> texts(upload.findViewById(R.id.rv_fragment_order_upload)).contains("请上传资料"), 5000);
        return upload;
    }

    @Test
    public void pictureFromGalleryIsUploadedForTheOrder() throws Exception {
        String token = AppTestSupport.loginNewUser("13910300001", "secret1").getToken();
        String id = placeOrder(token, true);
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "licence.jpg");
        // Writes a 16 x 16 JPEG into the cache directory, giving the pick result a real image file
        // to point at.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        // Granted up front so the app's permission checks pass without showing a request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.PickActivity");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(gallery);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PICK);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        packages.addIntentFilterForActivity(gallery, filter);
        MineActivity upload = openUpload(id);
        RecyclerView grid = upload.findViewById(R.id.rv_fragment_order_upload);

        // The add cell is the grid's last child. Its visible text is only "+ 添加".
        View add = grid.getChildAt(grid.getChildCount() - 1);
        assertEquals("+ 添加|", texts(shown(add)));
        shown(add.findViewById(R.id.iv_add_item_order_upload)).performClick();
        topWindow(upload).findViewById(R.id.btn_gallery_popup_picture_select).performClick();
        // Gallery is started for a result. The result is delivered by hand below, with the JPEG's
        // file URI as its data.
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The grid goes from two children to three once the picked picture is added.
        assertTrue(waitUntil(() -> grid.getChildCount() == 3, 5000));
        click(upload, R.id.btn_upload_fragment_order_upload);

        assertTrue(toastShows("提交成功"));
        assertTrue(upload.isFinishing());
        // The detail's progress popup records the upload with its picture count, "已上传资料1张|".
        assertTrue(progress(openDetail(id)).contains("已上传资料1张|"));
        View list = openUpload(id).findViewById(R.id.rv_fragment_order_upload);
        // An uploaded picture covers the add cell's word that lies under it.
        assertTrue(waitUntil(() -> texts(list).startsWith("已上传资料|+ 添加|请上传资料|"), 5000));
    }

    @Test
    public void uploadWithoutPictureAsksForOne() {
        String token = AppTestSupport.loginNewUser("13910300002", "secret1").getToken();
        MineActivity upload = openUpload(placeOrder(token, true));

        click(upload, R.id.btn_upload_fragment_order_upload);

        // With no picture added, upload only shows this toast, compared exactly with the latest
        // toast.
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
    }
}
