/*
 * Shows an indoor floor plan with tappable polygons and a panel describing the selected place. The
 * constructor picks the selectable rooms and the current room, records its floor image and fills
 * entitiesById from the room's children that have coordinates. createView starts an asynchronous
 * bitmap load and wires the touch callbacks; onFloorImageReady then hands the polygons to the
 * image view. Tapping binds event or exhibit info whose listeners navigate, and the room dialog
 * switches rooms through selectRoomAt. viewHolder is set only in createView, so callbacks and
 * onResume need it to have run first.
 */
package ru.zalvero.ng.engine.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;

import org.zalvero.optimization.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.zalvero.base.adapter.IterableUtils;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.navigation.EventFactory;
import ru.zalvero.ng.engine.manager.ActivityStackManager;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.model.view.Polygon;
import ru.zalvero.ng.model.view.ViewGroupHolder;
import ru.zalvero.ui.dialog.PlaceDialogFragment;
import ru.zalvero.ui.widget.PolygonalSubsamplingScaleImageView;
import ru.zalvero.util.CommonUtils;
import ru.zalvero.util.DrawableUtils;
import ru.zalvero.util.ViewHelper;

public class IndoorComponent extends DCCollectionComponent {

    private final static String TAG = IndoorComponent.class.getSimpleName();

    /**
     * Keyed by entity id and rebuilt for each shown room; it holds only children that have
     * coordinates, and onFloorImageReady passes it to the image view.
     */
    final SparseArray<IndoorEntity> entitiesById = new SparseArray<>();
    /**
     * Rooms offered in the switch dialog, in dialog order; the switch button appears only when
     * this holds more than one room.
     */
    List<EntityObject> rooms = new ArrayList<>();
    /**
     * Stays null when the default floor from the component's own "image" is used, and then no
     * title event is sent.
     */
    EntityObject currentRoom;
    IndoorViewHolder viewHolder;
    /**
     * Focused once when its floor plan is ready, then cleared so later image loads do not jump
     * back to it.
     */
    EntityObject startPlace;

    private EntityObject floorImage;

    /**
     * Initialize the component
     *
     * @param pObject the object which defines the properties of the component
     * @param pParent parent of component
     */
    public IndoorComponent(ComponentObject pObject, BaseComponent pParent) {
        super(pObject, pParent);

        // The entity count picks the setup: none loads the default floor, one selects that room,
        // and several are offered as a room set.
        List<EntityObject> children = getEntities();
        if (children.isEmpty()) {
            loadDefaultFloor();
        } else if (children.size() == 1) {
            selectRoom(children.get(0));
        } else {
            chooseRooms(children);
        }
        if (currentRoom != null) {
            dispatchEvent(EventFactory.changeTitle(currentRoom.getString("name")));
        }

        if (pObject.hasParam("startPlaceId")) {
            startPlace = NoteDataManager.findNote("place", pObject.getInt("startPlaceId"));
        }
    }

    private void loadDefaultFloor() {
        // Uses the component's own "image" id rather than a room's.
        loadFloorImage(data.getInt("image"));
        currentRoom = null;
    }

    private void selectRoom(EntityObject room) {
        // A room without an image id is replaced by its nearest ancestor that has an "image"
        // parameter.
        if (room.getLong("image") == 0) {
            room = findImageAncestor(room);
        }

        EntityObject parentRoom = room.getParent();
        // For a child room, all its siblings become the selectable set; chooseRooms sets
        // currentRoom to the first sibling, so it is reset to the sibling with the same
        // generatedId, or to room itself when none matches.
        if (parentRoom != null) {
            List<EntityObject> siblings = parentRoom.getChildren();
            chooseRooms(siblings);
            currentRoom = IterableUtils.findFirstOrDefault(siblings, SameIdPredicate.of(room), room);
            showRoom(currentRoom);
        } else {
            currentRoom = room;
            // A root room is the only entry added here, so no switch button appears for it alone.
            rooms.add(currentRoom);
            showRoom(currentRoom);
        }
    }

    private void chooseRooms(List<EntityObject> rooms) {
        // True only when every room has an "image" parameter.
        final boolean hasRootImage = Stream.of(rooms).allMatch(HasImagePredicate.getInstance());

        // The first room is current by default; when the rooms are not shown here and share no
        // parent, nothing is loaded and floorImage keeps its earlier value.
        currentRoom = rooms.get(0);
        if (hasRootImage) {
            this.rooms.addAll(rooms);
            showRoom(currentRoom);
        } else {
            // rooms without own images that share one parent: go up to that parent
            if (currentRoom.getParent() != null && Stream.of(rooms).allMatch(new com.annimon.stream.function.Predicate() {
                @Override
                public boolean test(Object o) {
                    // currentRoom is still rooms.get(0) at this point, so each room is compared
                    // with the first room's parent.
                    return matchesFilter(IndoorComponent.this, (EntityObject) o);
                }
            })) {
                selectRoom(currentRoom.getParent());
            }
        }
    }

    static boolean matchesFilter(IndoorComponent component, EntityObject o) {
        // Objects.equals treats two null parents as equal.
        return com.annimon.stream.Objects.equals(component.currentRoom.getParent(), o.getParent());
    }

    private void showRoom(EntityObject room) {
        // The image record is set before the entities are rebuilt; the bitmap itself loads later
        // in loadFloorPlan.
        loadFloorImage(room.getInt("image"));
        rebuildEntities(room.getChildren());
    }

    private void loadFloorImage(int imageId) {
        floorImage = NoteDataManager.findImage(imageId);
    }

    /**
     * Does nothing without a floor image. Otherwise it shows progress and loads the bitmap
     * asynchronously through Glide, which delivers onResourceReady on the main thread.
     */
    private void loadFloorPlan() {
        if (floorImage != null) {
            ViewHelper.showProgress(viewHolder.itemView);
            CommonUtils.createImageRequest(viewHolder.container.getContext(), floorImage).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> pBitmapCTransition) {
                    setFloorImage(ImageSource.cachedBitmap(bitmap));
                }
            });
        }
    }

    private void setFloorImage(ImageSource source) {
        if (source != null) {
            // The ready listener is attached before setImage so the size callback that leads to
            // onFloorImageReady is not missed.
            viewHolder.imageView.setOnImageReadyListener(SizeChangeListener.create(this));
            viewHolder.imageView.setImage(source);
        }
    }

    /**
     * Runs once the image view knows the bitmap size: it gives the view the current polygons and
     * hides progress. A pending start place is focused only when it is among the current room's
     * children.
     */
    static void onFloorImageReady(IndoorComponent component, int width, int height) {
        IndoorViewHolder viewHolder = component.viewHolder;
        viewHolder.imageView.setEntities(IterableUtils.sparseArrayToList(component.entitiesById));
        ViewHelper.hideProgress(viewHolder.itemView);
        if (component.startPlace != null && component.currentRoom != null && Stream.of(component.currentRoom.getChildren()).anyMatch(StartPlacePredicate.of(component))) {
            IndoorEntity entity = component.entitiesById.get(component.startPlace.getId());
            viewHolder.imageView.setCurrentEntity(entity);
            viewHolder.imageView.scrollToCurrentEntity();
            component.bindEntity(entity, viewHolder);
            // Clearing startPlace means later floor loads, such as after a room switch, do not
            // focus it again.
            component.startPlace = null;
        }
    }

    private EntityObject findImageAncestor(EntityObject room) {
        // Stops at the root even if no ancestor has an image, so the result may lack one.
        while (!room.hasParam("image") && room.getParent() != null) {
            room = room.getParent();
        }
        return room;
    }

    private void rebuildEntities(Collection<EntityObject> entities) {
        // Cleared first so polygons from a previous room never remain; a null collection leaves
        // the map empty.
        entitiesById.clear();
        if (entities != null) {
            Stream.of(entities)
                    .filter(new com.annimon.stream.function.Predicate() {
                        @Override
                        public boolean test(Object o) {
                            return isNoteEntity((EntityObject) o);
                        }
                    })
                    .forEach(new com.annimon.stream.function.Consumer() {
                        @Override
                        public void accept(Object o) {
                            handleEntity(IndoorComponent.this, (EntityObject) o);
                        }
                    });
        }
    }

    static boolean isNoteEntity(EntityObject o) {
        return o.hasParam("coordinates");
    }

    static void handleEntity(IndoorComponent component, EntityObject entity) {
        // put replaces an earlier entry with the same id, so the last duplicate wins.
        component.entitiesById.put(entity.getId(), new IndoorEntity(entity));
    }

    @Override
    public View createView(Context pContext, ViewGroup pParent) {
        View child = LayoutInflater.from(pContext).inflate(R.layout.component_indoor, pParent, false);
        viewHolder = IndoorViewHolder.from(child);
        // The info panel starts hidden until a polygon is selected.
        viewHolder.infoView.setVisibility(View.GONE);
        ViewHelper.showProgress(viewHolder.itemView);
        // Without a floor image no touch listeners are set and progress is hidden at once.
        if (floorImage != null) {
            loadFloorPlan();
            viewHolder.setEntityClickListener(PolygonTouchListener.create(this));
            viewHolder.setImageClickListener(StateChangeListener.create(this));
        } else {
            ViewHelper.hideProgress(viewHolder.itemView);
        }
        if (rooms.size() > 1) {
            viewHolder.changeRoomButton.setVisibility(View.VISIBLE);
            List<String> roomNames = IterableUtils.mapToList(rooms, new com.annimon.stream.function.Function() {
                @Override
                public Object apply(Object o) {
                    return extractEntityKey((EntityObject) o);
                }
            });
            // Names are built in rooms order, and RoomSelectConsumer passes the value it receives
            // to selectRoomAt as an index into rooms; the current room's name is passed for the
            // dialog.
            PlaceDialogFragment dialog = PlaceDialogFragment.newInstance(RoomSelectConsumer.create(this), roomNames, currentRoom.getString("name"));
            FragmentManager supportFragmentManager = ActivityStackManager.getCurrentScreen().getSupportFragmentManager();
            viewHolder.changeRoomButton.setOnClickListener(DialogClickListener.of(dialog, supportFragmentManager));
        } else {
            viewHolder.changeRoomButton.setVisibility(View.GONE);
        }

        return child;
    }

    static boolean onPolygonSelected(IndoorComponent component, Polygon polygon, boolean selected, PolygonalSubsamplingScaleImageView.PolygonalEntity entity) {
        component.bindEntity((IndoorEntity) entity, component.viewHolder);
        // Binds the tapped entity into the panel and returns the negation of selected.
        return !selected;
    }

    static void onSelectionChanged(IndoorComponent component, boolean selected, boolean suppressButton) {
        IndoorViewHolder viewHolder = component.viewHolder;
        viewHolder.infoView.setVisibility(selected ? View.VISIBLE : View.GONE);
        // When deselecting, the change-room button is animated back in unless suppressButton is
        // set or there is at most one room.
        if (!selected && !suppressButton && component.rooms.size() > 1) {
            ViewHelper.showAnimated(viewHolder.changeRoomButton);
        }
    }

    static String extractEntityKey(EntityObject o) {
        return o.getString("name");
    }

    final void selectRoomAt(int index) {
        // Compares by reference, so choosing the room that is already current does nothing. An
        // index outside rooms throws IndexOutOfBoundsException.
        if (currentRoom != rooms.get(index)) {
            currentRoom = rooms.get(index);
            // Entities are rebuilt before the plan loads so onFloorImageReady hands the new room's
            // polygons to the view.
            showRoom(currentRoom);
            loadFloorPlan();
            dispatchEvent(EventFactory.changeTitle(currentRoom.getString("name")));
            viewHolder.infoView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when an event or exhibit was bound. Events take precedence over exhibits; any
     * other entity hides the panel.
     */
    private boolean bindEntity(IndoorEntity entity, IndoorViewHolder holder) {
        boolean handled = false;
        holder.infoView.setVisibility(View.VISIBLE);
        if (entity != null) {
            if (entity.entity.containsType("event")) {
                bindEvents(entity, holder);
                handled = true;
            } else if (entity.entity.containsType("exhibit")) {
                bindExhibits(entity, holder);
                handled = true;
            } else {
                holder.infoView.setVisibility(View.GONE);
            }
        }
        return handled;
    }

    private void bindEvents(IndoorEntity entity, IndoorViewHolder holder) {
        List<EntityObject> events = entity.entity.getOtherEntitiesOfType("event");
        // Exactly one event gets a fullscreen link; any other count, zero included, uses the list
        // form with a plural label.
        if (events.size() == 1) {
            bindSingleEvent(entity, holder, events.get(0));
        } else {
            bindEventList(entity, holder, events);
        }
    }

    private void bindSingleEvent(IndoorEntity entity, IndoorViewHolder holder, EntityObject event) {
        holder.setTexts(entity.entity.getString("name"), event.getString("name"));
        holder.infoView.setOnClickListener(EventClickListener.of(this, holder, event));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enables the info panel again after the click listeners disabled it for navigation;
        // viewHolder must already exist.
        viewHolder.infoView.setEnabled(true);
    }

    private void bindEventList(IndoorEntity entity, IndoorViewHolder holder, Collection<EntityObject> events) {
        String name = entity.entity.getString("name");
        String eventsText = CommonUtils.getPluralString(R.plurals.session, events.size());
        holder.setTexts(name, eventsText);
        holder.infoView.setOnClickListener(EventListClickListener.of(this, holder, events, name));
    }

    private void bindExhibits(IndoorEntity entity, IndoorViewHolder holder) {
        boolean formula = "optimization".equals("formula");

        List<EntityObject> residents = entity.entity.getOtherEntitiesOfType("exhibit");

        int numResidents = residents.size();
        // One exhibit shows its own name; any other count shows a plural "residents" label.
        boolean single = numResidents == 1;
        String nameOrCount = single ? residents.get(0).getString("name") : CommonUtils.getPluralString(R.plurals.residents, numResidents);
        String buildingName = entity.entity.getString("name");
        holder.setTexts(buildingName, nameOrCount);
        holder.infoView.setOnClickListener(ExhibitClickListener.of(this, holder, single, buildingName, residents, formula));
    }

    void setSliderPosition(DCScreenComponentObject screen, int selectedPosition) {
        // Walks the screen's "content" region to its "slider" component and sets that component's
        // "position" integer.
        screen.findRegion("content").findComponent("slider").setInt("position", selectedPosition);
    }

    final List<EntityObject> getChildRooms() {
        // Collects the exhibits of every child of currentRoom into one flat list, in child order;
        // ExhibitClickListener uses it as the list searched for the single exhibit.
        return (List) Stream.of(currentRoom.getChildren())
                .map(ExhibitsFunction.getInstance())
                .flatMap(IterableWrapFunction.getInstance())
                .collect(com.annimon.stream.Collectors.toList());
    }

    /**
     * Looks up the floor-plan views once and applies theme colours; IndoorComponent reaches its
     * private fields directly.
     */
    public static class IndoorViewHolder extends ViewGroupHolder {

        private final PolygonalSubsamplingScaleImageView imageView;
        private final TextView infoTextView;
        private final TextView nameView;
        final View infoView;
        private final View substrate;
        private final ImageView arrowView;
        private final FloatingActionButton changeRoomButton;

        public IndoorViewHolder(View itemView) {
            super(itemView);
            infoView = itemView.findViewById(R.id.entity_info);
            imageView = (PolygonalSubsamplingScaleImageView) itemView.findViewById(R.id.image);
            nameView = (TextView) itemView.findViewById(R.id.name);
            infoTextView = (TextView) itemView.findViewById(R.id.info);
            changeRoomButton = (FloatingActionButton) itemView.findViewById(R.id.component_indoor_change_room);
            substrate = itemView.findViewById(R.id.entity_info_substrate);
            arrowView = (ImageView) itemView.findViewById(R.id.right_arrow);

            // Limits zoom to four times.
            imageView.setMaxScale(4);
            int colorPrimary = ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR);
            int arrowColor = DrawableUtils.withAlphaForType(ThemeManager.ColorType.TINT_COLOR, 0.6f);
            // Panel backgrounds come from the gradient start colour at alpha 0.4, 0.7 and 0.5; the
            // arrow uses the tint colour at alpha 0.6.
            int otherColor = DrawableUtils.withAlpha(colorPrimary, 0.4f);
            int color = DrawableUtils.withAlpha(colorPrimary, 0.7f);
            int substrateColor = DrawableUtils.withAlpha(colorPrimary, 0.5f);
            infoView.setBackgroundDrawable(DrawableUtils.createStateDrawable(otherColor, color));
            substrate.setBackgroundColor(substrateColor);
            arrowView.setImageDrawable(DrawableUtils.getTintedDrawable(itemView.getResources(), R.drawable.siis_icon_arrow_right_white, arrowColor));
            int accentColor = ThemeManager.getColor(ThemeManager.ColorType.ADDITIONAL_ELEMENTS_COLOR);
            // The button tint pairs the accent colour with a darker shade of it.
            changeRoomButton.setBackgroundTintList(DrawableUtils.createColorStateListFromInts(accentColor, DrawableUtils.darken(accentColor)));
        }

        public static IndoorViewHolder from(View view) {
            // Reuses a holder stored in the view's tag when one is there; otherwise it builds a
            // new one.
            IndoorViewHolder holder = (IndoorViewHolder) view.getTag();
            if (holder == null) {
                holder = new IndoorViewHolder(view);
            }
            return holder;
        }

        public void setTexts(String name, String info) {
            nameView.setText(name);
            infoTextView.setText(info);
        }

        public void setImageClickListener(final PolygonalSubsamplingScaleImageView.OnSelectionChangedListener listener) {
            imageView.setOnSelectionChangedListener(listener);
        }

        public void setEntityClickListener(PolygonalSubsamplingScaleImageView.OnPolygonSelectedListener<PolygonalSubsamplingScaleImageView.PolygonalEntity> listener) {
            imageView.setOnPolygonSelectedListener(listener);
        }
    }

    /**
     * Pairs an entity with the polygon built once from its "coordinates" string, for the polygonal
     * image view.
     */
    public static class IndoorEntity implements PolygonalSubsamplingScaleImageView.PolygonalEntity {
        private final EntityObject entity;
        private final Polygon polygon;

        public IndoorEntity(EntityObject entity) {
            this.entity = entity;
            this.polygon = buildPolygon(entity);
        }

        private Polygon buildPolygon(EntityObject entity) {
            // The second argument is always true; the third is true when the entity contains the
            // event or exhibit type.
            return new Polygon(parseCoordinates(entity), true, entity.containsType("event") || entity.containsType("exhibit"));
        }

        @Override
        public Polygon getPolygon() {
            return polygon;
        }

        @Override
        public boolean hasPolygon() {
            // False for a null polygon, null points or no points, for example when no coordinate
            // pair parsed.
            return polygon != null && polygon.points != null && polygon.points.length > 0;
        }

        /**
         * Parses "x:y" pairs separated by ';', skipping malformed pairs.
         */
        public List<Polygon.Point> parseCoordinates(EntityObject entity) {
            // Example: "10:20;30:40;bad" gives points (10,20) and (30,40), since "bad" splits into
            // one part and is dropped. A two-part pair that is not numeric, such as "a:b", throws
            // NumberFormatException.
            return (List) Stream.of(entity.getString("coordinates").split(";"))
                    .map(new com.annimon.stream.function.Function() {
                        @Override
                        public Object apply(Object o) {
                            return parseKey((String) o);
                        }
                    })
                    .filter(new com.annimon.stream.function.Predicate() {
                        @Override
                        public boolean test(Object o) {
                            return isValidArray((String[]) o);
                        }
                    })
                    .map(new com.annimon.stream.function.Function() {
                        @Override
                        public Object apply(Object o) {
                            String[] parts = (String[]) o;
                            return toArrayKey(parts);
                        }
                    })
                    .collect(com.annimon.stream.Collectors.toList());
        }

        static String[] parseKey(String o) {
            return o.split(":");
        }

        static boolean isValidArray(String[] o) {
            // Pairs with more or fewer than two parts, such as "1:2:3", are dropped.
            return o.length == 2;
        }

        static Polygon.Point toArrayKey(String[] parts) {
            return new Polygon.Point(Float.valueOf(parts[0]), Float.valueOf(parts[1]));
        }
    }

    @Override
    public boolean isCacheable() {
        return false;
    }
}
