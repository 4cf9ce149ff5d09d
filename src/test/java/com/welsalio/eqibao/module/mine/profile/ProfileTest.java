/*
 * Robolectric tests of the profile screen, MineActivity flag 252: a gallery avatar is cropped and
 * uploaded, a nickname change is shown, and bad nicknames are refused. NATIVE graphics mode makes
 * Bitmap encoding and decoding real, which the picture file, the crop and the size check on the
 * uploaded image need. openProfile waits until the phone number is shown, as a sign the profile
 * has loaded, before any tap. openChangeName taps the nickname row and returns the fragment it
 * opens.
 */
package com.welsalio.eqibao.module.mine.profile;

import static com.welsalio.eqibao.AppTestSupport.toastShows;
import static com.welsalio.eqibao.AppTestSupport.waitUntil;
import static com.welsalio.eqibao.module.main.mine.MineFragmentTest.inPopup;
import static com.welsalio.eqibao.module.main.mine.MineFragmentTest.openMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import app.util.AppConfigStore;
import app.util.UserInfoStore;

import com.welsalio.eqibao.AppTestSupport;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.mine.MineActivity;
import com.welsalio.eqibao.module.mine.changename.ChangeNameFragment;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
        UserInfoStore.getInstance().clear2();
        AppConfigStore.getInstance().setPrivacyAgreed(true);
    }

    private static ProfileFragment openProfile(MineActivity activity, String phone) {
        ProfileFragment profile = activity.findFragment(ProfileFragment.class);
        // Waits until the shown phone equals the logged-in phone; a different value fails the test
        // after 5 s.
        assertTrue(waitUntil(() -> phone.contentEquals(profile.tvPhone.getText()), 5000));
        return profile;
    }

    private static ChangeNameFragment openChangeName(MineActivity activity) {
        activity.findViewById(R.id.tv_text_nick_name_fragment_profile).performClick();
        waitUntil(() -> false, 100);
        // The 100 ms pause lets the fragment be added before it is looked up.
        return activity.findFragment(ChangeNameFragment.class);
    }

    @Test
    public void avatarFromGalleryIsCroppedAndUploaded() throws Exception {
        AppTestSupport.loginNewUser("13914000011", "secret1");
        MineActivity activity = openMine(252);
        ProfileFragment profile = openProfile(activity, "13914000011");
        // A 300 by 200 PNG in the cache directory is what the fake gallery hands back.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap source = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers a gallery activity for image picks, so the pick intent resolves in the test
        // package manager.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), gallery);

        // The avatar tap shows a popup, and its gallery button is found among the shown windows.
        profile.ivAvatar.performClick();
        inPopup(activity, v -> v.getId() == R.id.btn_gallery_popup_picture_select).performClick();
        ShadowActivity host = shadowOf(activity);
        // The pick intent is captured and then answered with the picture's file URI, which makes
        // the fragment start the crop screen for a result.
        Intent pick = host.getNextStartedActivityForResult().intent;
        host.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent cropRequest = host.getNextStartedActivityForResult().intent;
        // The real crop activity runs on the request; its Done action is found by content
        // description, and its result is passed back to the profile.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest).setup().get();
        ArrayList<View> done = new ArrayList<>();
        crop.getWindow().getDecorView().findViewsWithText(done, "Done", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        done.get(0).performClick();
        host.receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // String.valueOf turns a null avatar into text so the wait can poll until an uploaded URL
        // is stored.
        assertTrue(waitUntil(() -> String.valueOf(UserInfoStore.getInstance().getAvatar()).contains("/uploads/"), 5000));
        try (InputStream in = new URL(UserInfoStore.getInstance().getAvatar()).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            // The file served back is 150 by 150 while the source was 300 by 200, so the cropped
            // image, not the picked one, was uploaded.
            assertEquals(150, uploaded.getWidth());
            assertEquals(150, uploaded.getHeight());
        }
    }

    @Test
    public void nicknameIsChangedAndShownOnProfile() {
        AppTestSupport.loginNewUser("13914000012", "secret1");
        MineActivity activity = openMine(252);
        ProfileFragment profile = openProfile(activity, "13914000012");
        ChangeNameFragment change = openChangeName(activity);

        change.etName.setText("新昵称");
        change.getView().findViewById(R.id.btn_confirm_fragment_change_name).performClick();

        // After a successful change the profile shows the new name, a toast confirms it and the
        // change screen is closed.
        assertTrue(waitUntil(() -> "新昵称".contentEquals(profile.tvNickName.getText()), 5000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertNull(activity.findFragment(ChangeNameFragment.class));
    }

    @Test
    public void emptyOrLongNicknameIsRejected() {
        AppTestSupport.loginNewUser("13914000013", "secret1");
        MineActivity activity = openMine(252);
        openProfile(activity, "13914000013");
        ChangeNameFragment change = openChangeName(activity);
        View confirm = change.getView().findViewById(R.id.btn_confirm_fragment_change_name);

        change.etName.setText("");
        confirm.performClick();
        // The empty name is refused with a toast at once, read without waiting.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        // A pause lets the first click finish before the second.
        waitUntil(() -> false, 100);
        // Twenty-one characters, one over the 20 allowed, so the name is refused and the change
        // screen stays open.
        change.etName.setText("一二三四五六七八九十一二三四五六七八九十一");
        confirm.performClick();
        assertTrue(toastShows("请输入1-20个字符"));
        assertNotNull(activity.findFragment(ChangeNameFragment.class));
    }
}
