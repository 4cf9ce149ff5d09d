/*
 * Hosts service details. It makes the status bar transparent, then loads one root fragment chosen
 * by serviceId. Ids "43" and "48" get the finance fragment, "55" social security, "14" the
 * corporate-name fragment, 1 through 13 the crop fragment, and any other number the non-specific
 * one. Each fragment receives the same serviceId string.
 */
package com.welsalio.eqibao.module.servicedetail;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.base.WrapperActivity;
import com.welsalio.eqibao.module.servicedetail.corpname.CorpNameServiceDetailFragment;
import com.welsalio.eqibao.module.servicedetail.crop.CropServiceDetailFragment;
import com.welsalio.eqibao.module.servicedetail.finance.FinanceServiceDetailFragment;
import com.welsalio.eqibao.module.servicedetail.nonspec.NonSpecServiceDetailFragment;
import com.welsalio.eqibao.module.servicedetail.socialsecurity.SocialSecurityServiceDetailFragment;

import java.util.Arrays;

@Route(path = "/app/service_details_activity")
public class ServiceDetailsActivity extends WrapperActivity {

  public static final String ARG_ID = "id";
  /**
   * Arrays.binarySearch needs this array sorted ascending, so new ids must go in order.
   */
  private int[] cropIds = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 };
  /**
   * Filled from the "id" extra by the generated injector, under the same name that ARG_ID gives.
   */
  @Autowired(name = ARG_ID) public String serviceId;

  private void setStatusBarTransparent() {
    // On Lollipop and later the bar keeps its own background and is painted transparent. Earlier
    // versions only get the translucent-status flag set on the window attributes.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      // 取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      // 设置透明
      window.setStatusBarColor(Color.TRANSPARENT);
    } else {
      Window window = getWindow();
      WindowManager.LayoutParams winParams = window.getAttributes();
      winParams.flags = (winParams.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_service_details;
  }

  @Override public void initView() {
    setStatusBarTransparent();
    // TextUtils.equals compares the strings and returns false for null, so a missing id skips
    // these special cases.
    if (TextUtils.equals(serviceId, "43") || TextUtils.equals(serviceId, "48")) {
      loadRootFragment(R.id.fl_container_activity_service_details, FinanceServiceDetailFragment.newInstance(serviceId));
    } else if (TextUtils.equals("55", serviceId)) {
      loadRootFragment(R.id.fl_container_activity_service_details,
          SocialSecurityServiceDetailFragment.newInstance(serviceId));
    } else if (TextUtils.equals("14", serviceId)) {
      loadRootFragment(R.id.fl_container_activity_service_details, CorpNameServiceDetailFragment.newInstance(serviceId));
    } else {
      // serviceId must be a decimal integer here, because Integer.parseInt throws otherwise. For
      // example, "7" is found at index 6 and gets the crop fragment, while "20" gives a negative
      // index and gets the non-specific fragment.
      int index = Arrays.binarySearch(cropIds, Integer.parseInt(serviceId));
      if (index >= 0) {
        loadRootFragment(R.id.fl_container_activity_service_details, CropServiceDetailFragment.newInstance(serviceId));
      } else {
        loadRootFragment(R.id.fl_container_activity_service_details, NonSpecServiceDetailFragment.newInstance(serviceId));
      }
    }
  }
}
