/*
 * Drives company binding through the real UI: a test logs in a new user, opens the mine tab, taps
 * one-key search and lands in QueryActivity. With binding status "0" the bind form is on top;
 * pickLicence fakes a gallery pick and waits for its upload, then submit types a name and taps
 * submit. The status the mine tab loads afterwards, "2" for the known company or "1" for the
 * unrecorded one, decides whether the next tap opens the overview or only toasts that the company
 * is under review. The form's refusals of a missing name or licence are checked too.
 */
package com.welsalio.eqibao.module.query;

import static com.welsalio.eqibao.AppTestSupport.nextStarted;
import static com.welsalio.eqibao.AppTestSupport.server;
import static com.welsalio.eqibao.AppTestSupport.startActivity;
import static com.welsalio.eqibao.AppTestSupport.toastShows;
import static com.welsalio.eqibao.AppTestSupport.top;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import app.util.AppConfigStore;
import app.util.UserInfoStore;

import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.main.mine.MineFragment;
import com.welsalio.eqibao.module.main.mine.MineFragmentTest;
import com.welsalio.eqibao.module.query.bind.QueryBindCorpFragment;
import com.welsalio.eqibao.module.query.main.QueryMainFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Bind my company (J47): from the mine tab's 一键查询, with a name and a licence photo from the gallery. */
@RunWith(RobolectricTestRunner.class)
public class QueryBindTest {

    /** A 1x1 PNG: the licence photo the user picks. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /**
     * Runs before every test; the cleared user store and the agreed privacy setting are the
     * starting state each test relies on.
     */
    @Before
    public void setUp() {
        server();
        UserInfoStore.getInstance().clear2();
        AppConfigStore.getInstance().setPrivacyAgreed(true);
    }

    /** Taps 一键查询 on the mine tab once the user's data (binding state {@code status}) has loaded; the started intent, or null. */
    static Intent tapOneKeySearch(String status) {
        MineFragment mine = MineFragmentTest.openMineTab();
        // The tap only means something once the loaded status matches, so the test waits up to 5 s
        // rather than tapping on a stale status.
        assertTrue(waitUntil(() -> status.equals(UserInfoStore.getInstance().getCorpStatus()), 5000));
        // Clearing queued starts makes nextStarted return only what this tap starts, or null when
        // it starts nothing, as in the under-review case.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        mine.getView().findViewById(R.id.btn_one_key_search_fragment_mine).performClick();
        return nextStarted();
    }

    static QueryActivity openQuery(String status) {
        return startActivity(QueryActivity.class, tapOneKeySearch(status));
    }

    /** Taps the licence button, chooses 相册 and picks a photo; waits until its upload has answered. */
    private static void pickLicence(QueryActivity activity, QueryBindCorpFragment bind) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The photo goes to the cache dir so its file URI can be handed back as the pick result
        // below.
        File photo = new File(app.getCacheDir(), "licence.png");
        Files.write(photo.toPath(), Base64.getDecoder().decode(PNG));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        // Registers an activity that resolves an image ACTION_PICK, so the gallery intent the
        // popup builds has a target in the shadow package manager.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), gallery);

        bind.btnLicense.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_gallery_popup_picture_select).performClick();
        // The pick is started for a result by the activity, so it is read from the activity's
        // shadow, not the application's.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Taken right after the result, so this is the dialog shown for the upload; its closing
        // marks the upload's answer.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(waitUntil(() -> !loading.isShowing(), 5000));
    }

    private static void submit(QueryActivity activity, String name) {
        ((TextView) activity.findViewById(R.id.et_name_fragment_query_bind_corp)).setText(name);
        activity.findViewById(R.id.btn_submit_fragment_query_bind_corp).performClick();
    }

    @Test
    public void bindKnownCompanyThenOverviewShowsIt() throws Exception {
        AppTestSupport.loginNewUser("13913000001", "secret1");
        QueryActivity activity = openQuery("0");
        QueryBindCorpFragment bind = top(activity, QueryBindCorpFragment.class);

        pickLicence(activity, bind);
        submit(activity, "深圳前海云帆贸易有限公司");

        // A successful bind finishes QueryActivity and toasts 提交成功.
        assertTrue(waitUntil(activity::isFinishing, 5000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The mine tab must now report status "2", so one-key search opens the overview instead of
        // the bind form.
        QueryActivity again = openQuery("2");
        top(again, QueryMainFragment.class);
        View name = again.findViewById(R.id.tv_name_fragment_query_main);
        // The company name arrives asynchronously, so the test waits for it instead of reading it
        // at once.
        assertTrue(waitUntil(() -> "深圳前海云帆贸易有限公司".contentEquals(((TextView) name).getText()), 5000));
    }

    @Test
    public void unknownCompanyStaysUnderReview() throws Exception {
        AppTestSupport.loginNewUser("13913000002", "secret1");
        QueryActivity activity = openQuery("0");
        pickLicence(activity, top(activity, QueryBindCorpFragment.class));
        submit(activity, "某某未收录科技有限公司");
        assertTrue(waitUntil(activity::isFinishing, 5000));

        // Blanking the local status means the wait in tapOneKeySearch can only pass once a status
        // of "1" is stored again by the reload.
        UserInfoStore.getInstance().setCorpStatus("");
        // Under review, the tap starts no activity and only toasts 公司信息审核中.
        assertNull(tapOneKeySearch("1"));
        assertEquals("公司信息审核中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindNeedsNameAndLicence() {
        AppTestSupport.loginNewUser("13913000003", "secret1");
        QueryActivity activity = openQuery("0");
        top(activity, QueryBindCorpFragment.class);

        // An empty name is refused first; a name with no uploaded licence is refused next, and the
        // form stays open in both cases.
        submit(activity, "");
        assertTrue(toastShows("请输入公司名称"));
        submit(activity, "广州易企科技有限公司");
        assertTrue(toastShows("请上传营业执照"));
        assertFalse(activity.isFinishing());
    }
}
