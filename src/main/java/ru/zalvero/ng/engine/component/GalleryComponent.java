/*
 * Shows the "assetImage" entities of this component's entity twice: as a horizontal preview strip
 * and as a horizontal pager backed by a circular adapter. createView builds both from the same
 * asset list, with components flagged ARGUMENT_GALLERY_PREVIEW or ARGUMENT_GALLERY_IMAGE. It opens
 * the pager at the position nearestWrappedPosition gives for image 0. A preview click event moves
 * the pager and a page change moves the preview strip; both routes end in scrollToImage, which
 * sends the active index to both adapters.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.util.Collection;
import java.util.List;

import com.app.databinding.ComponentAssetGalleryBinding;
import ru.zalvero.base.adapter.IterableUtils;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.ng.engine.component.list.adapter.CircularListAdapter;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter;
import ru.zalvero.ng.engine.manager.ComponentFactory;
import ru.zalvero.ng.model.KeyValue;
import ru.zalvero.ng.navigation.EventFactory;

import static android.support.v7.widget.LinearLayoutManager.HORIZONTAL;

public class GalleryComponent extends EntityComponent {
    private ComponentAssetGalleryBinding binding;
    private CircularListAdapter pagerAdapter;
    private ComponentListAdapter listAdapter;

    public GalleryComponent(ComponentObject data, BaseComponent parent) {
        super(data, parent);
    }

    private static List<EntityObject> getAssetImages(EntityObject parentEntity) {
        List<EntityObject> otherEntities = parentEntity.getOtherEntitiesOfType("assetImage");
        // stores each asset's position as its "index" param
        Stream.of(parentEntity.getOtherEntitiesOfType("assetImage"))
                .indexed()
                .forEach(CancelAction.getInstance());
        return otherEntities;
    }

    static void unsubscribe(com.annimon.stream.IntPair indexed) {
        ((EntityObject) indexed.getSecond()).setParam("index", indexed.getFirst());
    }

    @Override
    public View createView(@NonNull Context context, @NonNull ViewGroup parent) {
        binding = ComponentAssetGalleryBinding.inflate(LayoutInflater.from(context), parent, false);
        // The title becomes the name of the gallery shown (the one whose view is built).
        dispatchEvent(EventFactory.changeTitle(entity.getString("name")));

        RecyclerView previewList = binding.previewList;
        listAdapter = new ComponentListAdapter(context, 0);
        previewList.setAdapter(listAdapter);
        previewList.setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));

        List<EntityObject> assetImages = getAssetImages(entity);

        List<BaseComponent> previewComponents = previewComponents(assetImages);
        listAdapter.setItems(previewComponents);

        pagerAdapter = new CircularListAdapter(context, 0);
        RecyclerViewPager pager = binding.imagesPager;
        pager.setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        pager.setAdapter(pagerAdapter);
        pagerAdapter.setItems(imageComponents(assetImages));
        pagerAdapter.notifyDataSetChanged();
        pager.addOnPageChangedListener(PageScrollListener.create(this));
        int position = pagerAdapter.nearestWrappedPosition(0, pagerAdapter.getContentItemCount() / 2);
        pager.scrollToPosition(position);
        return binding.getRoot();
    }

    private List<BaseComponent> previewComponents(Collection<EntityObject> assetImages) {
        return createComponents(assetImages, "ARGUMENT_GALLERY_PREVIEW");
    }

    private List<BaseComponent> imageComponents(Collection<EntityObject> assetImages) {
        return createComponents(assetImages, "ARGUMENT_GALLERY_IMAGE");
    }

    private List<BaseComponent> createComponents(Collection<EntityObject> assets, String argumentType) {
        return IterableUtils.mapToList(assets, ValueMapper.of(this, argumentType));
    }

    static BaseComponent lookupValue(GalleryComponent provider, String argumentType, EntityObject asset) {
        // Preview and full-image components wrap the same asset; only the argument flag that is
        // set to true tells them apart.
        ViewComponentObject component = new ViewComponentObject(asset);
        component.setParam(argumentType, true);
        return ComponentFactory.createWithParent(component, provider);
    }

    @Override
    public void onEvent(KeyValue event) {
        switch (event.key) {
            case "GALLERY_PREVIEW_CLICK":
                // event.value must be an Integer preview index; it is turned into a pager
                // position, with the current page as the reference.
                int position = (Integer) event.value;
                int wrapPosition = pagerAdapter.nearestWrappedPosition(position, binding.imagesPager.getCurrentPosition());
                binding.imagesPager.scrollToPosition(wrapPosition);
                // recyclerviewpager 1.0.8, the only version served, tells its page listeners of
                // smooth scrolls and flings only, so the jump is passed on here.
                scrollToImage(wrapPosition);
                break;
            default:
                super.onEvent(event);
        }
    }

    static void onPageChanged(GalleryComponent component, int oldPosition, int newPosition) {
        // Called through PageScrollListener when the page changes; only the new position is used.
        component.scrollToImage(newPosition);
    }

    final void scrollToImage(int wrapPosition) {
        // wrapIndex turns a pager position back into an image index. The preview strip scrolls to
        // that index, and both adapters get the same galleryImageChangeActive event, so they mark
        // the same image.
        int position = pagerAdapter.wrapIndex(wrapPosition);
        binding.previewList.smoothScrollToPosition(position);
        KeyValue event = EventFactory.galleryImageChangeActive(position);
        listAdapter.dispatchEvent(event);
        pagerAdapter.dispatchEvent(event);
    }
}
