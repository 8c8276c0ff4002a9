/*
 * Binds the user message layout, R.layout.item_message_user, whose FrameLayout root wraps a single
 * required TextView; inflate builds the tree and bind confirms that child exists before
 * constructing the binding, throwing a NullPointerException that names the ID otherwise.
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

public final class ItemMessageUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout msgUserRoot;

  @NonNull
  public final TextView tvUserBubble;

  private ItemMessageUserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout msgUserRoot, @NonNull TextView tvUserBubble) {
    this.rootView = rootView;
    this.msgUserRoot = msgUserRoot;
    this.tvUserBubble = tvUserBubble;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from it; addView
    // then attaches only on request, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.item_message_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageUserBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of another type throws ClassCastException ahead of any
    // missing-view check; msgUserRoot is the same object as rootView.
    FrameLayout msgUserRoot = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvUserBubble;
      TextView tvUserBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBubble == null) {
        break missingId;
      }

      return new ItemMessageUserBinding((FrameLayout) rootView, msgUserRoot, tvUserBubble);
    }
    // Reached only when tvUserBubble was not found; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
