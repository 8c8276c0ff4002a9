/*
 * Holds typed references to the views of the chat screen layout, so callers reach them as fields
 * instead of repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which always end in bind, or passes an already inflated root straight to bind. bind
 * resolves every required child by id, and only when each one is present does it build the
 * instance through the private constructor. After that the object never changes, since every field
 * is final.
 */
package com.lanrino.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrino.app.R;

/**
 * Every field is non-null once an instance exists, because the only constructor is private and
 * bind calls it only after every lookup returned a view.
 */
public final class ActivityChatBinding implements ViewBinding {
    public final ImageButton btnAvatar;
    public final Button btnDownloadRec;
    public final TextView btnPickOtherModel;
    public final ImageButton btnSend;
    public final TextView chip1;
    public final TextView chip2;
    public final TextView chip3;
    public final LinearLayout chipRow;
    public final EditText editInput;
    public final LinearLayout emptyContainer;
    public final TextView emptyHint;
    public final LinearLayout headerRow;
    public final FrameLayout inputArea;
    public final ImageView ivSpark;
    public final LinearLayout modelChipRow;
    public final ProgressBar progressOnboard;
    public final LinearLayout recCard;
    public final RecyclerView recyclerMessages;
    /**
     * Kept private and returned by getRoot; bind passes the same object for rootChat, so the
     * layout root is also reachable through that public field.
     */
    private final FrameLayout rootView;
    public final FrameLayout rootChat;
    public final LinearLayout tvModelChip;
    public final TextView tvModelChipText;
    public final TextView tvOnboardProgress;
    public final TextView tvRecName;
    public final TextView tvRecTag;
    public final TextView tvTitle;
    public final TextView tvWelcomeSub;
    public final TextView tvWelcomeTitle;
    public final LinearLayout welcomePanel;

    /**
     * Only bind calls this; rootView and rootChat receive the same reference there.
     */
    private ActivityChatBinding(FrameLayout rootView, ImageButton btnAvatar, Button btnDownloadRec, TextView btnPickOtherModel, ImageButton btnSend, TextView chip1, TextView chip2, TextView chip3, LinearLayout chipRow, EditText editInput, LinearLayout emptyContainer, TextView emptyHint, LinearLayout headerRow, FrameLayout inputArea, ImageView ivSpark, LinearLayout modelChipRow, ProgressBar progressOnboard, LinearLayout recCard, RecyclerView recyclerMessages, FrameLayout rootChat, LinearLayout tvModelChip, TextView tvModelChipText, TextView tvOnboardProgress, TextView tvRecName, TextView tvRecTag, TextView tvTitle, TextView tvWelcomeSub, TextView tvWelcomeTitle, LinearLayout welcomePanel) {
        this.rootView = rootView;
        this.btnAvatar = btnAvatar;
        this.btnDownloadRec = btnDownloadRec;
        this.btnPickOtherModel = btnPickOtherModel;
        this.btnSend = btnSend;
        this.chip1 = chip1;
        this.chip2 = chip2;
        this.chip3 = chip3;
        this.chipRow = chipRow;
        this.editInput = editInput;
        this.emptyContainer = emptyContainer;
        this.emptyHint = emptyHint;
        this.headerRow = headerRow;
        this.inputArea = inputArea;
        this.ivSpark = ivSpark;
        this.modelChipRow = modelChipRow;
        this.progressOnboard = progressOnboard;
        this.recCard = recCard;
        this.recyclerMessages = recyclerMessages;
        this.rootChat = rootChat;
        this.tvModelChip = tvModelChip;
        this.tvModelChipText = tvModelChipText;
        this.tvOnboardProgress = tvOnboardProgress;
        this.tvRecName = tvRecName;
        this.tvRecTag = tvRecTag;
        this.tvTitle = tvTitle;
        this.tvWelcomeSub = tvWelcomeSub;
        this.tvWelcomeTitle = tvWelcomeTitle;
        this.welcomePanel = welcomePanel;
    }

    /**
     * Satisfies ViewBinding; the value is the same FrameLayout that rootChat holds.
     */
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent; attachToParent false keeps the addView branch from
        // running, so the null parent is never dereferenced and the caller must add the returned
        // root itself.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is then called on it;
     * it may be null otherwise.
     */
    public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the layout's own root
        // rather than parent, which bind needs since it casts that view to FrameLayout; parent,
        // when given, still supplies the layout params for the root.
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        // Attaching happens here, after inflation, so the view handed to bind stays the layout
        // root even when the caller asked for it to be added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one that is absent.
     * rootView must be a FrameLayout containing all these descendants; a descendant with a
     * matching id but another view type fails with a ClassCastException at its assignment rather
     * than with the missing-view message below.
     */
    public static ActivityChatBinding bind(View rootView) {
        // id is reassigned before every lookup and never after, so its value always matches the
        // most recent findChildViewById call, which the exception at the end relies on.
        int id = R.id.btnAvatar;
        // findChildViewById returns null when no descendant of rootView has this id, and each
        // following null check tests exactly that.
        ImageButton btnAvatar = ViewBindings.findChildViewById(rootView, id);
        if (btnAvatar != null) {
            id = R.id.btnDownloadRec;
            Button btnDownloadRec = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadRec != null) {
                id = R.id.btnPickOtherModel;
                TextView btnPickOtherModel = ViewBindings.findChildViewById(rootView, id);
                if (btnPickOtherModel != null) {
                    id = R.id.btnSend;
                    ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
                    if (btnSend != null) {
                        id = R.id.chip1;
                        TextView chip1 = ViewBindings.findChildViewById(rootView, id);
                        if (chip1 != null) {
                            id = R.id.chip2;
                            TextView chip2 = ViewBindings.findChildViewById(rootView, id);
                            if (chip2 != null) {
                                id = R.id.chip3;
                                TextView chip3 = ViewBindings.findChildViewById(rootView, id);
                                if (chip3 != null) {
                                    id = R.id.chipRow;
                                    LinearLayout chipRow = ViewBindings.findChildViewById(rootView, id);
                                    if (chipRow != null) {
                                        id = R.id.editInput;
                                        EditText editInput = ViewBindings.findChildViewById(rootView, id);
                                        if (editInput != null) {
                                            id = R.id.emptyContainer;
                                            LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
                                            if (emptyContainer != null) {
                                                id = R.id.emptyHint;
                                                TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
                                                if (emptyHint != null) {
                                                    id = R.id.headerRow;
                                                    LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
                                                    if (headerRow != null) {
                                                        id = R.id.inputArea;
                                                        FrameLayout inputArea = ViewBindings.findChildViewById(rootView, id);
                                                        if (inputArea != null) {
                                                            id = R.id.ivSpark;
                                                            ImageView ivSpark = ViewBindings.findChildViewById(rootView, id);
                                                            if (ivSpark != null) {
                                                                id = R.id.modelChipRow;
                                                                LinearLayout modelChipRow = ViewBindings.findChildViewById(rootView, id);
                                                                if (modelChipRow != null) {
                                                                    id = R.id.progressOnboard;
                                                                    ProgressBar progressOnboard = ViewBindings.findChildViewById(rootView, id);
                                                                    if (progressOnboard != null) {
                                                                        id = R.id.recCard;
                                                                        LinearLayout recCard = ViewBindings.findChildViewById(rootView, id);
                                                                        if (recCard != null) {
                                                                            id = R.id.recyclerMessages;
                                                                            RecyclerView recyclerMessages = ViewBindings.findChildViewById(rootView, id);
                                                                            if (recyclerMessages != null) {
                                                                                // The root is cast rather than looked up by id, so
                                                                                // it needs no null check; if the inflated root is
                                                                                // not a FrameLayout this cast throws
                                                                                // ClassCastException instead of the missing-view
                                                                                // error.
                                                                                FrameLayout rootChat = (FrameLayout) rootView;
                                                                                // Lookups resume after the cast, so a missing
                                                                                // tvModelChip or any later view is still reported by
                                                                                // its id.
                                                                                id = R.id.tvModelChip;
                                                                                LinearLayout tvModelChip = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvModelChip != null) {
                                                                                    id = R.id.tvModelChipText;
                                                                                    TextView tvModelChipText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvModelChipText != null) {
                                                                                        id = R.id.tvOnboardProgress;
                                                                                        TextView tvOnboardProgress = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvOnboardProgress != null) {
                                                                                            id = R.id.tvRecName;
                                                                                            TextView tvRecName = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvRecName != null) {
                                                                                                id = R.id.tvRecTag;
                                                                                                TextView tvRecTag = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvRecTag != null) {
                                                                                                    id = R.id.tvTitle;
                                                                                                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvTitle != null) {
                                                                                                        id = R.id.tvWelcomeSub;
                                                                                                        TextView tvWelcomeSub = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvWelcomeSub != null) {
                                                                                                            id = R.id.tvWelcomeTitle;
                                                                                                            TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvWelcomeTitle != null) {
                                                                                                                id = R.id.welcomePanel;
                                                                                                                LinearLayout welcomePanel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (welcomePanel != null) {
                                                                                                                    // Reached only when all lookups succeeded; rootChat
                                                                                                                    // fills both the rootView and rootChat parameters,
                                                                                                                    // so getRoot and the public rootChat field return
                                                                                                                    // the same object.
                                                                                                                    return new ActivityChatBinding(rootChat, btnAvatar, btnDownloadRec, btnPickOtherModel, btnSend, chip1, chip2, chip3, chipRow, editInput, emptyContainer, emptyHint, headerRow, inputArea, ivSpark, modelChipRow, progressOnboard, recCard, recyclerMessages, rootChat, tvModelChip, tvModelChipText, tvOnboardProgress, tvRecName, tvRecTag, tvTitle, tvWelcomeSub, tvWelcomeTitle, welcomePanel);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every branch that finds its view nests one level deeper, so this line is reached only
        // through a failed null check, with id left at that lookup's value. For example, if chip1,
        // chip2, chip3 and chipRow are found but editInput is not, id equals R.id.editInput, and
        // getResourceName turns it into that resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
