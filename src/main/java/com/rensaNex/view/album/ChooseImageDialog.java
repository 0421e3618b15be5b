/*
 * Sets its layout and wires three choices in the constructor: camera and gallery each dismiss the
 * dialog and then call the matching method on action, while cancel only dismisses.
 */
package com.rensaNex.view.album;

import android.app.Dialog;
import android.content.Context;

import com.rensaNex.R;

/**
 * Picks where a photo comes from: the camera or the gallery. It closes on any choice.
 */
public class ChooseImageDialog extends Dialog {
    /**
     * Must be set through setAction before either choice is tapped, since the handlers call it
     * without a null check.
     */
    private OnChooseImageAction action;

    public ChooseImageDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_choose_image);
        findViewById(R.id.tv_camera).setOnClickListener(v -> {
            dismiss();
            action.onCamera();
        });
        findViewById(R.id.tv_gallery).setOnClickListener(v -> {
            dismiss();
            action.onGallery();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setAction(OnChooseImageAction action) {
        this.action = action;
    }

    public interface OnChooseImageAction {
        void onCamera();

        void onGallery();
    }
}
