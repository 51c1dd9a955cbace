/*
 * Carries a ForceUpdateModel inside a ViewState; create always builds it with code 1001, while the
 * protected constructor lets a subclass pass any code.
 */
package com.zalsanix.android.activities.main;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.ForceUpdateModel;

public class ForceUpdateResult extends ViewState {

  public final ForceUpdateModel forceUpdateModel;

  protected ForceUpdateResult(int code, ForceUpdateModel forceUpdateModel) {
    super(code);
    this.forceUpdateModel = forceUpdateModel;
  }
  public static ForceUpdateResult create(ForceUpdateModel forceUpdateModel){
    return new ForceUpdateResult(1001,forceUpdateModel);
  }
}
