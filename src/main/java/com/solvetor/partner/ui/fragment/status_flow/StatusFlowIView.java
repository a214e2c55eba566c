package com.solvetor.partner.ui.fragment.status_flow;

import com.solvetor.partner.base.MvpView;
import com.solvetor.partner.data.network.model.SOSResponse;

/* ************************************************************************************
 *                   StatusFlowIView
 * View contract for the status flow screen. It declares the callbacks
 * that receive the results from the server
 */

public interface StatusFlowIView extends MvpView {
    @Override
    void onError(Throwable throwable);
    /**
     * Receives the reply to statusUpdate.
     */
    void onSuccess(Object object);
    /**
     * Receives the reply to sendSosMessage. Java picks between the two overloads by the declared
     * type of the argument.
     */
    void onSuccess(SOSResponse response);
}
