package com.solvetor.partner.ui.fragment.status_flow;

import com.solvetor.partner.base.MvpPresenter;

import java.util.HashMap;

/* ************************************************************************************
 *                   StatusFlowIPresenter
 * Presenter contract for the status flow screen. It declares two methods:
 * one for updating the current status and another for sending an SOS message
 */

public interface StatusFlowIPresenter<V extends StatusFlowIView> extends MvpPresenter<V> {
    /**
     * Sends hashMap together with status. The reply comes back through onSuccess(Object) or
     * onError.
     */
    void statusUpdate(HashMap<String,Object> hashMap,Integer status);
    /**
     * The reply comes back through onSuccess(SOSResponse) or onError.
     */
    void sendSosMessage();
}
