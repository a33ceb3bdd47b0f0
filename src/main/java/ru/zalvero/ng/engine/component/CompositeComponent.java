/*
 * Builds one screen region from the view components of a DCRegion and passes lifecycle calls and
 * events on to them. The constructor creates every child through ComponentFactory right away. When
 * a ListComponent is among them, the non-list children before the first list become its header
 * items and those after it become its footer items. The child collection is then emptied, so the
 * list alone stands for the region. inflateChildren must be called after construction to put views
 * into the container. dispatch sends each lifecycle call either to the list alone or to every
 * child.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.Stream;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import java.util.ArrayList;
import java.util.Collection;

import ru.zalvero.api.ModelCallback;
import ru.zalvero.database.object.DCRegion;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.ng.engine.component.list.adapter.ScrollSyncListener;
import ru.zalvero.ng.engine.component.list.event.ListComponent;
import ru.zalvero.ng.engine.component.screen.callbacks.TemplateScreenComponent;
import ru.zalvero.ng.engine.manager.ComponentFactory;
import ru.zalvero.ng.model.KeyValue;

public class CompositeComponent extends BaseComponent implements ModelCallback {

    /**
     * Внешнее представление
     */
    private ViewGroup container;
    /**
     * Источник дочерних компонентов
     */
    private DCRegion source;
    /**
     * Дочерние компоненты
     */
    Collection<BaseComponent> children = new ArrayList<BaseComponent>();
    /**
     * Ссылка на экран, на котором находится Composite компонент
     */
    TemplateScreenComponent screen;
    /**
     * Флаг указывающий наличие ListComponent среди дочерних компонентов
     */
    boolean hasListComponent;
    /**
     * ListComponent среди всех дочерних
     */
    ListComponent listComponent;

    /**
     * Создает "Составной" компонент
     *
     * @param source Источник с дочерними компонентами
     */
    public CompositeComponent(TemplateScreenComponent screen, DCRegion source, View view) {
        super();
        this.parent = screen;
        this.container = (ViewGroup) view;
        this.parent = screen;
        this.source = source;
        this.screen = screen;
        // This runs last because it reads source and screen, which must already be assigned.
        createChildren();
    }

    /**
     * Создает всех дочерних компонентов
     */
    private void createChildren() {
        ArrayList<BaseComponent> headerItems = new ArrayList<BaseComponent>();
        ArrayList<BaseComponent> footerItems = new ArrayList<BaseComponent>();
        // Each element is cast to ViewComponentObject, so any other element type throws
        // ClassCastException here.
        Stream.of(source.getViewComponents()).forEach(o -> {
            ViewComponentObject viewComponent = (ViewComponentObject) o;
            BaseComponent component = ComponentFactory.createWithParent(viewComponent, screen);
            // hasListComponent also marks that a list has already been seen, so the order of the
            // view components decides placement. For example, [A, List, B] gives header [A] and
            // footer [B]. If there are several lists, the last one found is kept.
            if (component instanceof ListComponent) {
                listComponent = (ListComponent) component;
                hasListComponent = true;
            } else {
                if (!hasListComponent) {
                    headerItems.add(component);
                } else {
                    footerItems.add(component);
                }
            }
            // The list itself is added here as well, but it is removed again by the clear below.
            children.add(component);
        });
        if (hasListComponent) {
            listComponent.addHeaderItems(headerItems);
            listComponent.addFooterItems(footerItems);
            // After this, children stays empty whenever a list exists, and inflateChildren and
            // dispatch use only listComponent.
            children.clear();
        }
    }


    /**
     * Создание внешнего представления
     */
    public void inflateChildren(Context context) {
        if (hasListComponent) {
            // The header and footer components were handed to the list in createChildren, so only
            // the list's view is added here.
            container.addView(listComponent.createView(context, container));
        } else {
            ObservableScrollView scrollView = new ObservableScrollView(context);

            scrollView.setScrollViewCallbacks(new ScrollSyncListener(this, context.hashCode(), scrollView));

            LinearLayout layout = new LinearLayout(context);
            scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            scrollView.setFillViewport(true);
            scrollView.setBackgroundColor(Color.TRANSPARENT);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.TRANSPARENT);
            layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // This starts true, so a region with no children still gets wrapped in the scroll
            // view.
            boolean isCacheable = true;
            for (BaseComponent child : children) {
                layout.addView(child.createView(context, layout));
                // createView runs for every child, but once one child reports false, isCacheable()
                // is no longer called on later children.
                isCacheable = isCacheable && child.isCacheable();
            }
            if (isCacheable) {
                scrollView.addView(layout);
                container.addView(scrollView);
            } else {
                // Here the scroll view built above is discarded, so its ScrollSyncListener never
                // receives callbacks.
                container.addView(layout);
            }
        }
    }

    @Override
    public void onResult(KeyValue keyValue) {
        // A result from a model callback is re-sent as an event through dispatchEvent.
        dispatchEvent(keyValue);
    }

    @Override
    public void onEvent(KeyValue keyValue) {
        dispatch(c -> c.onEvent(keyValue));
    }

    /**
     * This routes to listComponent only when one exists; otherwise it visits each child in
     * creation order, and does nothing if there are no children.
     */
    private void dispatch(Consumer<BaseComponent> consumer) {
        if (hasListComponent) {
            consumer.accept(listComponent);
        } else {
            Stream.of(children).forEach(consumer);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dispatch(c -> c.onCreate(savedInstanceState));
    }

    @Override
    public void onDestroy() {
        dispatch(BaseComponent::onDestroy);
    }

    @Override
    public void onResume() {
        dispatch(BaseComponent::onResume);
    }

    @Override
    public void onStart() {
        dispatch(BaseComponent::onStart);
    }

    @Override
    public void onPause() {
        dispatch(BaseComponent::onPause);
    }

    @Override
    public void onLowMemory() {
        dispatch(BaseComponent::onLowMemory);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        dispatch(c -> c.onSaveInstanceState(outState));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent, String selection) {
        dispatch(c -> c.onActivityResult(requestCode, resultCode, intent, selection));
    }

    /**
     * This is null when the region holds no ListComponent.
     */
    public ListComponent getListComponent() {
        return listComponent;
    }
}
