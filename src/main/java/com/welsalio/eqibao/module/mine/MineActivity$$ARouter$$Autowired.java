/*
 * Copies launch extras from the target activity's intent into its four annotated fields each time
 * inject runs. The fragment flag and the coupon flag fall back to the field's current value when
 * the extra is absent. The order price and order id become null when theirs is missing.
 */
package com.welsalio.eqibao.module.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineActivity substitute = (MineActivity)target;
    substitute.fragmentFlag = substitute.getIntent().getIntExtra("fragment_flag", substitute.fragmentFlag);

    substitute.needCouponInfo = substitute.getIntent().getBooleanExtra("param_need_coupon_info", substitute.needCouponInfo);

    substitute.orderPrice = substitute.getIntent().getStringExtra("param_order_price");

    substitute.orderId = substitute.getIntent().getStringExtra("param_order_id");
  }
}
