/*
 * Displays one image entity, looked up by the component's "image" id, in an ImageView whose height
 * is a percentage of the screen height.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.zalvero.optimization.R;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.util.CommonUtils;

public class ImageComponent extends EntityComponent {

    public ImageComponent(ComponentObject data, BaseComponent pParent) {
        super(data, pParent);
        // Replaces the entity the superclass took from data with the image note.
        setEntity(NoteDataManager.findNote("image", data.getInt("image")));
    }

    @Override
    public View createView(Context pContext, ViewGroup pParent) {
        View child = LayoutInflater.from(pContext).inflate(R.layout.component_image, pParent, false);
        ImageView imageView = (ImageView) child.findViewById(R.id.component_image_image);
        // Example: a screen height of 1920 with heightPercent 25 gives 480. The int cast
        // truncates, so 0.04 percent gives 0, which falls back to WRAP_CONTENT.
        int imageHeight = (int) (CommonUtils.getScreenSize(pContext).y * data.getDouble("heightPercent") / 100);
        imageView.getLayoutParams().height = imageHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : imageHeight;
        CommonUtils.createImageRequest(pContext, getEntity()).into(imageView);

        return child;
    }
}
