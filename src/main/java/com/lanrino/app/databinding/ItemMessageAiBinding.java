/*
 * Binds one AI message row, R.layout.item_message_ai, to typed fields along the same path: inflate
 * builds the tree, bind finds each child by ID, and the private constructor stores them. The root
 * doubles as msgAiContainer, so those two fields always refer to one LinearLayout. A missing child
 * makes bind throw a NullPointerException naming the first absent ID in lookup order instead of
 * returning a partly filled binding.
 */
package com.lanrino.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrino.app.R;

public final class ItemMessageAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aiActions;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnRegen;

  /**
   * Not a child lookup: bind assigns the root view here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout msgAiContainer;

  @NonNull
  public final TextView quickChip1;

  @NonNull
  public final TextView quickChip2;

  @NonNull
  public final LinearLayout quickChips;

  @NonNull
  public final TextView tvAiAvatar;

  @NonNull
  public final TextView tvAiText;

  private ItemMessageAiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aiActions,
      @NonNull LinearLayout btnCopy, @NonNull LinearLayout btnRegen,
      @NonNull LinearLayout msgAiContainer, @NonNull TextView quickChip1,
      @NonNull TextView quickChip2, @NonNull LinearLayout quickChips, @NonNull TextView tvAiAvatar,
      @NonNull TextView tvAiText) {
    this.rootView = rootView;
    this.aiActions = aiActions;
    this.btnCopy = btnCopy;
    this.btnRegen = btnRegen;
    this.msgAiContainer = msgAiContainer;
    this.quickChip1 = quickChip1;
    this.quickChip2 = quickChip2;
    this.quickChips = quickChips;
    this.tvAiAvatar = tvAiAvatar;
    this.tvAiText = tvAiText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the explicit addView
    // so that bind gets the inflated row and not the parent, which is what inflate would return if
    // asked to attach.
    View root = inflater.inflate(R.layout.item_message_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAiBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming the view that was not found; reaching the
    // return means all eight lookups succeeded.
    missingId: {
      id = R.id.aiActions;
      LinearLayout aiActions = ViewBindings.findChildViewById(rootView, id);
      if (aiActions == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnRegen;
      LinearLayout btnRegen = ViewBindings.findChildViewById(rootView, id);
      if (btnRegen == null) {
        break missingId;
      }

      // Taken from the root rather than searched, so no null check applies; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout msgAiContainer = (LinearLayout) rootView;

      id = R.id.quickChip1;
      TextView quickChip1 = ViewBindings.findChildViewById(rootView, id);
      if (quickChip1 == null) {
        break missingId;
      }

      id = R.id.quickChip2;
      TextView quickChip2 = ViewBindings.findChildViewById(rootView, id);
      if (quickChip2 == null) {
        break missingId;
      }

      id = R.id.quickChips;
      LinearLayout quickChips = ViewBindings.findChildViewById(rootView, id);
      if (quickChips == null) {
        break missingId;
      }

      id = R.id.tvAiAvatar;
      TextView tvAiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAiAvatar == null) {
        break missingId;
      }

      id = R.id.tvAiText;
      TextView tvAiText = ViewBindings.findChildViewById(rootView, id);
      if (tvAiText == null) {
        break missingId;
      }

      return new ItemMessageAiBinding((LinearLayout) rootView, aiActions, btnCopy, btnRegen,
          msgAiContainer, quickChip1, quickChip2, quickChips, tvAiAvatar, tvAiText);
    }
    // The failing ID is converted to its resource name so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
