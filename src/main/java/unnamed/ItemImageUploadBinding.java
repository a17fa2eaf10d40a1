/*
 * Binds the item_image_upload layout to typed fields. inflate builds the layout with no parent and
 * hands it to bind, which looks up the image and the delete button by id. bind casts the root to
 * FrameLayout, so the layout's root must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The views of item_image_upload.xml that UploadImageAdapter binds.
 */
public final class ItemImageUploadBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView uploadImage;

    @NonNull
    public final ImageButton deleteButton;

    private ItemImageUploadBinding(@NonNull FrameLayout rootView, @NonNull ImageView uploadImage,
            @NonNull ImageButton deleteButton) {
        this.rootView = rootView;
        this.uploadImage = uploadImage;
        this.deleteButton = deleteButton;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are not
        // applied; the caller's RecyclerView gives the row its layout params.
        return bind(inflater.inflate(R.layout.item_image_upload, null, false));
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static ItemImageUploadBinding bind(@NonNull View rootView) {
        // The same id variable is reused for each lookup, so on failure it holds the lookup that
        // failed. For example, if upload_image is found but delete_button is not, the message
        // names delete_button.
        int id = R.id.upload_image;
        ImageView uploadImage = ViewBindings.findChildViewById(rootView, id);
        if (uploadImage != null) {
            id = R.id.delete_button;
            ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton != null) {
                // A root of any other view type throws ClassCastException here instead of the
                // missing-view error.
                return new ItemImageUploadBinding((FrameLayout) rootView, uploadImage, deleteButton);
            }
        }
        // getResourceName gives the id's full "package:type/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
