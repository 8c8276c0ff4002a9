/*
 * Binds the model library screen's layout to typed fields the same way: inflate produces the
 * layout root, and bind finds btnBack, catalogContainer, localModelsContainer and tvStatus by id
 * before building the instance.
 */
package com.lanrino.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrino.app.R;

public final class ActivityModelLibraryBinding implements ViewBinding {
    public final ImageButton btnBack;
    public final FrameLayout catalogContainer;
    public final FrameLayout localModelsContainer;
    private final LinearLayout rootView;
    public final LinearLayout rootLibrary;
    public final TextView tvStatus;

    private ActivityModelLibraryBinding(LinearLayout rootView, ImageButton btnBack, FrameLayout catalogContainer, FrameLayout localModelsContainer, LinearLayout rootLibrary, TextView tvStatus) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.catalogContainer = catalogContainer;
        this.localModelsContainer = localModelsContainer;
        this.rootLibrary = rootLibrary;
        this.tvStatus = tvStatus;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityModelLibraryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityModelLibraryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root for bind; the addView below attaches it
        // only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_model_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityModelLibraryBinding bind(View rootView) {
        int id = R.id.btnBack;
        ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.catalogContainer;
            FrameLayout catalogContainer = ViewBindings.findChildViewById(rootView, id);
            if (catalogContainer != null) {
                id = R.id.localModelsContainer;
                FrameLayout localModelsContainer = ViewBindings.findChildViewById(rootView, id);
                if (localModelsContainer != null) {
                    // The root is cast rather than looked up, so the layout's root must be a
                    // LinearLayout; rootLibrary and rootView end up as the same object.
                    LinearLayout rootLibrary = (LinearLayout) rootView;
                    id = R.id.tvStatus;
                    TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
                    if (tvStatus != null) {
                        // (LinearLayout) rootView repeats the cast already stored in rootLibrary,
                        // so both constructor arguments refer to one view.
                        return new ActivityModelLibraryBinding((LinearLayout) rootView, btnBack, catalogContainer, localModelsContainer, rootLibrary, tvStatus);
                    }
                }
            }
        }
        // Reached when a lookup returns null, with id still naming that view; for example, if
        // btnBack and catalogContainer are found but localModelsContainer is not, the message
        // names localModelsContainer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
