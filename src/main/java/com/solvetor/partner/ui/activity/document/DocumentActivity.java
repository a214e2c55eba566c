/*
 * Lists the provider's required documents, lets the driver pick a file per row and uploads the
 * picks together. A row tap opens the system picker with the row position as the request code, and
 * onActivityResult files the chosen uri under that code. After an upload the list redraws and the
 * profile is fetched, and its status decides whether the main screen opens. The toolbar menu
 * offers help, which dials the returned number, and logout for the stored provider id.
 */
package com.solvetor.partner.ui.activity.document;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.*;

import butterknife.ButterKnife;

import com.solvetor.partner.R;
import com.solvetor.partner.base.BaseActivity;
import com.solvetor.partner.common.RowAdapter;
import com.solvetor.partner.data.network.APIClient;
import com.solvetor.partner.data.network.model.*;
import com.solvetor.partner.ui.activity.main.MainActivity;

import java.io.IOException;
import java.util.*;

import okhttp3.*;

public class DocumentActivity extends BaseActivity implements DocumentIView {

    Toolbar toolbar;
    RecyclerView rvDocuments;
    TextView tvNoDocument;
    Button btProceed;

    private final DocumentPresenter<DocumentActivity> presenter = new DocumentPresenter<>();
    private List<DriverDocumentResponse.Document> documents = new ArrayList<>();
    /** Picked files by row. */
    private final Map<Integer, Uri> picked = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        ButterKnife.bind(this);
        toolbar.inflateMenu(R.menu.menu_document);
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.help) {
                presenter.getHelp();
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", APIClient.providerId);
                presenter.logout(map);
            }
            return true;
        });
        presenter.attachView(this);
        presenter.getDocuments();
    }

    void onViewClicked() {
        if (picked.isEmpty()) {
            Toast.makeText(this, R.string.pick_document, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, RequestBody> rbs = new HashMap<>();
        List<MultipartBody.Part> mps = new ArrayList<>();
        for (Map.Entry<Integer, Uri> entry : picked.entrySet()) {
            // Indices count uploaded parts, not rows. Picks for rows 1 and 3 become
            // document[0]/id[0] and document[1]/id[1] in map order, and each id is taken from the
            // row of its own file.
            int i = mps.size();
            try {
                mps.add(filePart("document[" + i + "]", entry.getValue()));
            } catch (IOException e) {
                onError(e);
                // One unreadable file abandons the whole upload and leaves the picks in place.
                return;
            }
            rbs.put("id[" + i + "]", RequestBody.create(null, String.valueOf(documents.get(entry.getKey()).id)));
        }
        presenter.postUploadDocuments(rbs, mps);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps any earlier pick; a second pick for a row replaces the first.
        if (resultCode == RESULT_OK) picked.put(requestCode, data.getData());
    }

    @Override
    public void onSuccess(UserResponse userResponse) {
        // A status still needing documents keeps this screen. Any other status, e.g. "approved",
        // goes to the main screen, whose offline fragment reads it.
        if (!"document".equals(userResponse.status)) {
            startActivity(new Intent(this, MainActivity.class).putExtra("status", userResponse.status));
        }
    }

    @Override
    public void onSuccess(DriverDocumentResponse documentResponse) {
        // Picked keys are positions in this list, so replacing the list while keeping older picks
        // would pair them with other rows; onDocumentSuccess clears the picks first.
        documents = documentResponse.documents;
        List<String> rows = new ArrayList<>();
        for (DriverDocumentResponse.Document document : documents) {
            rows.add(document.name + ": " + (document.status == null ? getString(R.string.not_uploaded) : document.status));
        }
        tvNoDocument.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        rvDocuments.setAdapter(new RowAdapter(rows, position -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), position)));
    }

    @Override
    public void onDocumentSuccess(DriverDocumentResponse documentResponse) {
        picked.clear();
        onSuccess(documentResponse);
        presenter.getProfile();
    }

    @Override
    public void onSuccess(Help help) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + help.contactNumber)));
    }
}
