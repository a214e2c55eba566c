/*
 * Callbacks a document presenter uses to hand results back to its screen: profile, document list,
 * upload result, help details, errors and logout.
 */
package com.solvetor.partner.ui.activity.document;

import com.solvetor.partner.base.MvpView;
import com.solvetor.partner.data.network.model.DriverDocumentResponse;
import com.solvetor.partner.data.network.model.Help;
import com.solvetor.partner.data.network.model.UserResponse;

public interface DocumentIView extends MvpView {

    /**
     * The onSuccess overloads differ only by argument type, so the result's class picks which one
     * runs.
     */
    void onSuccess(UserResponse userResponse);

    void onSuccess(DriverDocumentResponse documentResponse);

    void onDocumentSuccess(DriverDocumentResponse documentResponse);

    void onSuccess(Help help);


    @Override
    void onError(Throwable e);

    @Override
    void onSuccessLogout(Object o);

}
