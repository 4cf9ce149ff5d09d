/*
 * Copies the launching Intent's extras into the routed fields of LegalInquireDetailActivity, using
 * the same keys as the activity's ARG_ constants. Plain values are copied directly. unreliableData
 * is parsed from a string extra through ARouter's SerializationService, but only when such a
 * service can be found. inject has to run before the activity reads any of these fields.
 */
package com.welsalio.eqibao.module.inquire.legal.detail;

import android.util.Log;

import app.model.legal.bean.DishonestDebtorBean;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LegalInquireDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LegalInquireDetailActivity substitute = (LegalInquireDetailActivity)target;
    // The field's current value is passed as the default, so a missing extra leaves type
    // unchanged, which is 0 unless it was set earlier.
    substitute.type = substitute.getIntent().getIntExtra("arg_type", substitute.type);
    substitute.entityId = substitute.getIntent().getStringExtra("arg_id");
    substitute.plaintiffs = (java.util.ArrayList<com.welsalio.eqibao.module.inquire.legal.bean.InnerItem>)substitute.getIntent().getSerializableExtra("arg_plaintiff");
    substitute.defendants = (java.util.ArrayList<com.welsalio.eqibao.module.inquire.legal.bean.InnerItem>)substitute.getIntent().getSerializableExtra("arg_defendant");
    substitute.page = substitute.getIntent().getStringExtra("arg_page");
    // Without a SerializationService, unreliableData keeps its previous value and only an error is
    // logged.
    if (this.serializationService != null) {
      substitute.unreliableData = serializationService.<DishonestDebtorBean> parseObject(substitute.getIntent().getStringExtra("arg_unreliable_data"), new TypeWrapper<DishonestDebtorBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'unreliableData' in class 'LegalInquireDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
