/*
 * Binds the settings screen layout, R.layout.activity_settings, to typed fields. inflate builds
 * the view tree and passes its root to bind, which looks up each required child by ID and hands
 * them all to the private constructor. Each field is set once there and never reassigned, so the
 * references stay tied to that one inflated tree. If a required child is missing, bind stops at
 * the first one in its lookup order and throws a NullPointerException naming that ID, so callers
 * get either a complete binding or none.
 */
package com.lanrino.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrino.app.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind casts whatever view it is given to LinearLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout cardDefaultRole;

  /**
   * Refers to the same object as rootView: bind assigns the root itself here rather than searching
   * for a child, so this field can never be the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout rootSettings;

  @NonNull
  public final LinearLayout rowClearAll;

  @NonNull
  public final LinearLayout rowCtx;

  @NonNull
  public final LinearLayout rowExport;

  @NonNull
  public final LinearLayout rowPermission;

  @NonNull
  public final LinearLayout rowSystem;

  @NonNull
  public final LinearLayout rowTemp;

  @NonNull
  public final LinearLayout rowTokens;

  @NonNull
  public final Switch swAutoSave;

  @NonNull
  public final Switch swChips;

  @NonNull
  public final TextView tvCtxValue;

  @NonNull
  public final TextView tvDefaultRoleValue;

  @NonNull
  public final TextView tvMaxTokensValue;

  @NonNull
  public final TextView tvSystemValue;

  @NonNull
  public final TextView tvTempValue;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout cardDefaultRole, @NonNull LinearLayout rootSettings,
      @NonNull LinearLayout rowClearAll, @NonNull LinearLayout rowCtx,
      @NonNull LinearLayout rowExport, @NonNull LinearLayout rowPermission,
      @NonNull LinearLayout rowSystem, @NonNull LinearLayout rowTemp,
      @NonNull LinearLayout rowTokens, @NonNull Switch swAutoSave, @NonNull Switch swChips,
      @NonNull TextView tvCtxValue, @NonNull TextView tvDefaultRoleValue,
      @NonNull TextView tvMaxTokensValue, @NonNull TextView tvSystemValue,
      @NonNull TextView tvTempValue) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardDefaultRole = cardDefaultRole;
    this.rootSettings = rootSettings;
    this.rowClearAll = rowClearAll;
    this.rowCtx = rowCtx;
    this.rowExport = rowExport;
    this.rowPermission = rowPermission;
    this.rowSystem = rowSystem;
    this.rowTemp = rowTemp;
    this.rowTokens = rowTokens;
    this.swAutoSave = swAutoSave;
    this.swChips = swChips;
    this.tvCtxValue = tvCtxValue;
    this.tvDefaultRoleValue = tvDefaultRoleValue;
    this.tvMaxTokensValue = tvMaxTokensValue;
    this.tvSystemValue = tvSystemValue;
    this.tvTempValue = tvTempValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets LayoutInflater build layout parameters from the
    // parent without attaching; the explicit addView attaches only when asked, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup returns null, break leaves the labeled
    // block with id still set to that failing ID, which the error message then reports.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if btnBack and rowCtx were both missing, the exception
      // would name btnBack, the first one checked, and no later lookup would run.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardDefaultRole;
      LinearLayout cardDefaultRole = ViewBindings.findChildViewById(rootView, id);
      if (cardDefaultRole == null) {
        break missingId;
      }

      // Taken from the root rather than searched, so it has no null check.
      LinearLayout rootSettings = (LinearLayout) rootView;

      id = R.id.rowClearAll;
      LinearLayout rowClearAll = ViewBindings.findChildViewById(rootView, id);
      if (rowClearAll == null) {
        break missingId;
      }

      id = R.id.rowCtx;
      LinearLayout rowCtx = ViewBindings.findChildViewById(rootView, id);
      if (rowCtx == null) {
        break missingId;
      }

      id = R.id.rowExport;
      LinearLayout rowExport = ViewBindings.findChildViewById(rootView, id);
      if (rowExport == null) {
        break missingId;
      }

      id = R.id.rowPermission;
      LinearLayout rowPermission = ViewBindings.findChildViewById(rootView, id);
      if (rowPermission == null) {
        break missingId;
      }

      id = R.id.rowSystem;
      LinearLayout rowSystem = ViewBindings.findChildViewById(rootView, id);
      if (rowSystem == null) {
        break missingId;
      }

      id = R.id.rowTemp;
      LinearLayout rowTemp = ViewBindings.findChildViewById(rootView, id);
      if (rowTemp == null) {
        break missingId;
      }

      id = R.id.rowTokens;
      LinearLayout rowTokens = ViewBindings.findChildViewById(rootView, id);
      if (rowTokens == null) {
        break missingId;
      }

      id = R.id.swAutoSave;
      Switch swAutoSave = ViewBindings.findChildViewById(rootView, id);
      if (swAutoSave == null) {
        break missingId;
      }

      id = R.id.swChips;
      Switch swChips = ViewBindings.findChildViewById(rootView, id);
      if (swChips == null) {
        break missingId;
      }

      id = R.id.tvCtxValue;
      TextView tvCtxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCtxValue == null) {
        break missingId;
      }

      id = R.id.tvDefaultRoleValue;
      TextView tvDefaultRoleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultRoleValue == null) {
        break missingId;
      }

      id = R.id.tvMaxTokensValue;
      TextView tvMaxTokensValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTokensValue == null) {
        break missingId;
      }

      id = R.id.tvSystemValue;
      TextView tvSystemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemValue == null) {
        break missingId;
      }

      id = R.id.tvTempValue;
      TextView tvTempValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTempValue == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is cast again for the rootView
      // argument, so rootView and rootSettings are the same object.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnBack, cardDefaultRole,
          rootSettings, rowClearAll, rowCtx, rowExport, rowPermission, rowSystem, rowTemp,
          rowTokens, swAutoSave, swChips, tvCtxValue, tvDefaultRoleValue, tvMaxTokensValue,
          tvSystemValue, tvTempValue);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
