/*
 * Binds a message bubble layout, R.layout.item_message, whose FrameLayout root holds one required
 * TextView; inflate builds the tree and bind checks for that child before constructing the
 * binding, throwing a NullPointerException that names the ID if it is absent.
 */
package com.lanrino.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrino.app.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout msgRoot;

  @NonNull
  public final TextView tvBubble;

  private ItemMessageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout msgRoot,
      @NonNull TextView tvBubble) {
    this.rootView = rootView;
    this.msgRoot = msgRoot;
    this.tvBubble = tvBubble;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a FrameLayout fails here with
    // ClassCastException; msgRoot and rootView end up as the same object.
    FrameLayout msgRoot = (FrameLayout) rootView;

    int id;
    missingId: {
      // The only lookup; if it returns null the labeled block is left and the error below reports
      // this ID.
      id = R.id.tvBubble;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      return new ItemMessageBinding((FrameLayout) rootView, msgRoot, tvBubble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
