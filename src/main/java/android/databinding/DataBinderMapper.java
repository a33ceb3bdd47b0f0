/*
 * Translates between layout resource ids and root view tags for data binding, in both directions.
 * getDataBinder takes a layout id and an inflated root view and returns a new binding object for
 * it. getLayoutId takes the tag string stored on a root view and returns the layout id that
 * produced it. The two methods are kept in step: each tag getLayoutId accepts names a layout
 * getDataBinder has a case for, and each method falls back to null or 0 for anything it does not
 * know. The class holds no state, so one instance can serve any number of calls.
 */
package android.databinding;

import org.zalvero.optimization.R;

/**
 * Maps each binding layout to its binding class, and each root tag to its layout, for
 * DataBindingUtil. component_event_list_item has two configurations, told apart by the root tag.
 */
class DataBinderMapper {

    /**
     * There are no fields to set up; every lookup depends only on its arguments.
     */
    public DataBinderMapper() {
    }

    /**
     * Returns a newly built binding for the view's layout, or null when layoutId matches no case.
     * Most cases delegate to the binding class's static bind method. For the classes shown below,
     * that method checks the view tag itself and throws RuntimeException on a mismatch, so a view
     * inflated from another layout fails rather than being wrapped by the wrong class.
     * bindingComponent is handed on unchanged.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // Switching on R.layout values compiles only because those fields are constant
        // expressions. Java rejects a duplicate case label, so a layout with several
        // configurations still gets exactly one case here.
        switch (layoutId) {
            // Cases run in alphabetical order of layout name; the order has no effect on which
            // case is taken.
            case R.layout.about_fire_fragment:
                return com.app.databinding.AboutFireFragmentBinding.bind(view, bindingComponent);
            case R.layout.about_fire_page_1:
                return com.app.databinding.AboutFirePage1Binding.bind(view, bindingComponent);
            case R.layout.about_fire_page_2:
                return com.app.databinding.AboutFirePage2Binding.bind(view, bindingComponent);
            case R.layout.about_fire_page_3:
                return com.app.databinding.AboutFirePage3Binding.bind(view, bindingComponent);
            case R.layout.about_fire_page_4:
                return com.app.databinding.AboutFirePage4Binding.bind(view, bindingComponent);
            case R.layout.action_image_element:
                return com.app.databinding.ActionImageElementBinding.bind(view, bindingComponent);
            case R.layout.activity_base_with_drawer:
                return com.app.databinding.ActivityBaseWithDrawerBinding.bind(view, bindingComponent);
            case R.layout.activity_guide:
                return com.app.databinding.ActivityGuideBinding.bind(view, bindingComponent);
            case R.layout.component_asset_gallery:
                return com.app.databinding.ComponentAssetGalleryBinding.bind(view, bindingComponent);
            case R.layout.component_asset_gallery_list_item:
                return com.app.databinding.ComponentAssetGalleryListItemBinding.bind(view, bindingComponent);
            case R.layout.component_asset_gallery_slider_item:
                return com.app.databinding.ComponentAssetGallerySliderItemBinding.bind(view, bindingComponent);
            case R.layout.component_authorization:
                return com.app.databinding.ComponentAuthorizationBinding.bind(view, bindingComponent);
            case R.layout.component_authorization_email:
                return com.app.databinding.ComponentAuthorizationEmailBinding.bind(view, bindingComponent);
            case R.layout.component_company_list_item:
                return com.app.databinding.ComponentCompanyListItemBinding.bind(view, bindingComponent);
            case R.layout.component_current_events_list_no_data:
                return com.app.databinding.ComponentCurrentEventsListNoDataBinding.bind(view, bindingComponent);
            case R.layout.component_discussion_list_item:
                return com.app.databinding.ComponentDiscussionListItemBinding.bind(view, bindingComponent);
            // The binding class for component_event_entity is EventEntityBinding, not a name built
            // from the layout. Several later cases do the same, such as component_map and
            // component_news_entity.
            case R.layout.component_event_entity:
                return com.app.databinding.EventEntityBinding.bind(view, bindingComponent);
            // This layout has two root tags that map to different binding classes, so the case
            // reads the tag and calls the matching constructor itself instead of one bind method.
            case R.layout.component_event_list_item: {
                // This is the same kind of string that getLayoutId receives.
                final Object tag = view.getTag();
                // Without a tag there is nothing to choose a class by, so this throws instead of
                // returning null as unknown layout ids do.
                if (tag == null) throw new RuntimeException("view must have a tag");
                // layout-land is Android's landscape resource qualifier. A view inflated from the
                // plain layout folder carries "layout/component_event_list_item_0" and gets a
                // TimeLineEntityBinding, while the landscape variant gets TimelineEntryBinding.
                if ("layout/component_event_list_item_0".equals(tag)) {
                    // The constructor is called directly because the tag has just been matched
                    // here.
                    return new com.app.databinding.TimeLineEntityBinding(bindingComponent, view);
                }
                if ("layout-land/component_event_list_item_0".equals(tag)) {
                    return new com.app.databinding.TimelineEntryBinding(bindingComponent, view);
                }
                // Any other tag ends here, for example a tag from a configuration with no branch
                // above. The message includes the received tag.
                throw new IllegalArgumentException("The tag for component_event_list_item is invalid. Received: " + tag);
            }
            case R.layout.component_exhibit_entity:
                return com.app.databinding.ExhibitEntityBinding.bind(view, bindingComponent);
            // The binding class drops the component_ prefix of the layout name, as for the exhibit
            // entity above.
            case R.layout.component_exhibit_list_item:
                return com.app.databinding.ExhibitListItemBinding.bind(view, bindingComponent);
            case R.layout.component_filter_list_item:
                return com.app.databinding.ComponentFilterListItemBinding.bind(view, bindingComponent);
            case R.layout.component_fire:
                return com.app.databinding.ComponentFireBinding.bind(view, bindingComponent);
            case R.layout.component_fire_2:
                return com.app.databinding.ComponentFire2Binding.bind(view, bindingComponent);
            case R.layout.component_fire_event_choose:
                return com.app.databinding.ComponentFireEventChooseBinding.bind(view, bindingComponent);
            case R.layout.component_fire_event_marks:
                return com.app.databinding.ComponentFireEventMarksBinding.bind(view, bindingComponent);
            case R.layout.component_fire_next_event_choose:
                return com.app.databinding.ComponentFireNextEventChooseBinding.bind(view, bindingComponent);
            case R.layout.component_full_screen_banner:
                return com.app.databinding.ComponentFullScreenBannerBinding.bind(view, bindingComponent);
            case R.layout.component_gallery:
                return com.app.databinding.ComponentGalleryBinding.bind(view, bindingComponent);
            case R.layout.component_list_section:
                return com.app.databinding.ComponentListSectionBinding.bind(view, bindingComponent);
            // The words are reversed here: component_map binds MapComponentBinding.
            case R.layout.component_map:
                return com.app.databinding.MapComponentBinding.bind(view, bindingComponent);
            case R.layout.component_meeting_entity:
                return com.app.databinding.MeetingEntityBinding.bind(view, bindingComponent);
            case R.layout.component_meeting_list_item:
                return com.app.databinding.MeetingListItemBinding.bind(view, bindingComponent);
            case R.layout.component_menu_list_item:
                return com.app.databinding.MenuListItemBinding.bind(view, bindingComponent);
            // ComponentNavigationItemBinding.bind throws RuntimeException unless the view tag is
            // exactly "layout/component_navigation_item_0".
            case R.layout.component_navigation_item:
                return com.app.databinding.ComponentNavigationItemBinding.bind(view, bindingComponent);
            // ComponentNearestEventListItemBinding.bind accepts only the tag
            // "layout/component_nearest_event_list_item_0".
            case R.layout.component_nearest_event_list_item:
                return com.app.databinding.ComponentNearestEventListItemBinding.bind(view, bindingComponent);
            case R.layout.component_news_entity:
                return com.app.databinding.NewsEntityBinding.bind(view, bindingComponent);
            case R.layout.component_news_list_item:
                return com.app.databinding.NewsListItemBinding.bind(view, bindingComponent);
            // Here too the component_ prefix is dropped. The same is true for the section header,
            // slider, timeline and both user layouts that follow.
            case R.layout.component_search_bar:
                return com.app.databinding.SearchBarBinding.bind(view, bindingComponent);
            case R.layout.component_section_header:
                return com.app.databinding.SectionHeaderBinding.bind(view, bindingComponent);
            case R.layout.component_slider:
                return com.app.databinding.SliderBinding.bind(view, bindingComponent);
            case R.layout.component_timeline:
                return com.app.databinding.TimelineBinding.bind(view, bindingComponent);
            case R.layout.component_user_entity:
                return com.app.databinding.UserEntityBinding.bind(view, bindingComponent);
            case R.layout.component_user_list_item:
                return com.app.databinding.UserListItemBinding.bind(view, bindingComponent);
            // ComponentVideoBinding.bind accepts only "layout/component_video_0" and throws
            // RuntimeException otherwise.
            case R.layout.component_video:
                return com.app.databinding.ComponentVideoBinding.bind(view, bindingComponent);
            case R.layout.component_vote_result_entity:
                return com.app.databinding.VoteResultEntityBinding.bind(view, bindingComponent);
            case R.layout.component_votes_result_slider:
                return com.app.databinding.VotesResultSliderBinding.bind(view, bindingComponent);
            case R.layout.container_ad:
                return com.app.databinding.ContainerAdBinding.bind(view, bindingComponent);
            case R.layout.dialog_container:
                return com.app.databinding.DialogContainerBinding.bind(view, bindingComponent);
            case R.layout.dialog_select_room_list_item:
                return com.app.databinding.DialogSelectRoomListItemBinding.bind(view, bindingComponent);
            case R.layout.element_dialog_radio_button:
                return com.app.databinding.ElementDialogRadioButtonBinding.bind(view, bindingComponent);
            case R.layout.filler_component_text:
                return com.app.databinding.FillerComponentTextBinding.bind(view, bindingComponent);
            case R.layout.filler_dialog_select_room:
                return com.app.databinding.FillerDialogSelectRoomBinding.bind(view, bindingComponent);
            case R.layout.filler_rate_events:
                return com.app.databinding.FillerRateEventsBinding.bind(view, bindingComponent);
            case R.layout.filler_send_question_to_expert:
                return com.app.databinding.FillerSendQuestionToExpertBinding.bind(view, bindingComponent);
            case R.layout.fire_achievement_fragment:
                return com.app.databinding.FireAchievementFragmentBinding.bind(view, bindingComponent);
            case R.layout.fire_btn:
                return com.app.databinding.FireBtnBinding.bind(view, bindingComponent);
            case R.layout.item_filter:
                return com.app.databinding.ItemFilterBinding.bind(view, bindingComponent);
            // NoteBinding.bind accepts only "layout/note_0".
            case R.layout.note:
                return com.app.databinding.NoteBinding.bind(view, bindingComponent);
            case R.layout.partial_component_fire_description:
                return com.app.databinding.PartialComponentFireDescriptionBinding.bind(view, bindingComponent);
            case R.layout.partial_fire_on_air:
                return com.app.databinding.PartialFireOnAirBinding.bind(view, bindingComponent);
            // Every case returns, so none falls through into the next.
            case R.layout.view_guide_slide:
                return com.app.databinding.ViewGuideSlideBinding.bind(view, bindingComponent);
        }
        // Unknown layout ids end here with null rather than an exception, and that includes 0 from
        // getLayoutId's fallback. Callers must check the result before using it.
        return null;
    }

    /**
     * Returns the layout id for a root view tag, or 0 when the tag is null or unknown. Tags have
     * the form folder, slash, layout name, then "_0", so "layout/note_0" yields R.layout.note. A
     * String switch compares with equals, so the folder, the name and the suffix must all match
     * exactly.
     */
    public int getLayoutId(String tag) {
        // Null is checked first because switching on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Matching is exact and case-sensitive. For example, "layout/note" without the _0 suffix
        // returns 0.
        switch (tag) {
            // This tag and "layout/component_event_list_item_0" further down both return the same
            // layout id. getDataBinder then reads the tag again to choose between the two binding
            // classes.
            case "layout-land/component_event_list_item_0":
                return R.layout.component_event_list_item;
            case "layout/about_fire_fragment_0":
                return R.layout.about_fire_fragment;
            case "layout/about_fire_page_1_0":
                return R.layout.about_fire_page_1;
            case "layout/about_fire_page_2_0":
                return R.layout.about_fire_page_2;
            case "layout/about_fire_page_3_0":
                return R.layout.about_fire_page_3;
            case "layout/about_fire_page_4_0":
                return R.layout.about_fire_page_4;
            case "layout/action_image_element_0":
                return R.layout.action_image_element;
            case "layout/activity_base_with_drawer_0":
                return R.layout.activity_base_with_drawer;
            case "layout/activity_guide_0":
                return R.layout.activity_guide;
            case "layout/component_asset_gallery_0":
                return R.layout.component_asset_gallery;
            case "layout/component_asset_gallery_list_item_0":
                return R.layout.component_asset_gallery_list_item;
            case "layout/component_asset_gallery_slider_item_0":
                return R.layout.component_asset_gallery_slider_item;
            case "layout/component_authorization_0":
                return R.layout.component_authorization;
            case "layout/component_authorization_email_0":
                return R.layout.component_authorization_email;
            case "layout/component_company_list_item_0":
                return R.layout.component_company_list_item;
            case "layout/component_current_events_list_no_data_0":
                return R.layout.component_current_events_list_no_data;
            case "layout/component_discussion_list_item_0":
                return R.layout.component_discussion_list_item;
            case "layout/component_event_entity_0":
                return R.layout.component_event_entity;
            // This is the default-folder tag for the layout whose landscape tag is the first case.
            // Both tags must stay in step with the two tag checks in getDataBinder.
            case "layout/component_event_list_item_0":
                return R.layout.component_event_list_item;
            case "layout/component_exhibit_entity_0":
                return R.layout.component_exhibit_entity;
            case "layout/component_exhibit_list_item_0":
                return R.layout.component_exhibit_list_item;
            case "layout/component_filter_list_item_0":
                return R.layout.component_filter_list_item;
            case "layout/component_fire_0":
                return R.layout.component_fire;
            case "layout/component_fire_2_0":
                return R.layout.component_fire_2;
            case "layout/component_fire_event_choose_0":
                return R.layout.component_fire_event_choose;
            case "layout/component_fire_event_marks_0":
                return R.layout.component_fire_event_marks;
            case "layout/component_fire_next_event_choose_0":
                return R.layout.component_fire_next_event_choose;
            case "layout/component_full_screen_banner_0":
                return R.layout.component_full_screen_banner;
            case "layout/component_gallery_0":
                return R.layout.component_gallery;
            case "layout/component_list_section_0":
                return R.layout.component_list_section;
            case "layout/component_map_0":
                return R.layout.component_map;
            case "layout/component_meeting_entity_0":
                return R.layout.component_meeting_entity;
            case "layout/component_meeting_list_item_0":
                return R.layout.component_meeting_list_item;
            case "layout/component_menu_list_item_0":
                return R.layout.component_menu_list_item;
            case "layout/component_navigation_item_0":
                return R.layout.component_navigation_item;
            case "layout/component_nearest_event_list_item_0":
                return R.layout.component_nearest_event_list_item;
            case "layout/component_news_entity_0":
                return R.layout.component_news_entity;
            case "layout/component_news_list_item_0":
                return R.layout.component_news_list_item;
            case "layout/component_search_bar_0":
                return R.layout.component_search_bar;
            case "layout/component_section_header_0":
                return R.layout.component_section_header;
            case "layout/component_slider_0":
                return R.layout.component_slider;
            case "layout/component_timeline_0":
                return R.layout.component_timeline;
            case "layout/component_user_entity_0":
                return R.layout.component_user_entity;
            case "layout/component_user_list_item_0":
                return R.layout.component_user_list_item;
            case "layout/component_video_0":
                return R.layout.component_video;
            case "layout/component_vote_result_entity_0":
                return R.layout.component_vote_result_entity;
            case "layout/component_votes_result_slider_0":
                return R.layout.component_votes_result_slider;
            case "layout/container_ad_0":
                return R.layout.container_ad;
            case "layout/dialog_container_0":
                return R.layout.dialog_container;
            case "layout/dialog_select_room_list_item_0":
                return R.layout.dialog_select_room_list_item;
            case "layout/element_dialog_radio_button_0":
                return R.layout.element_dialog_radio_button;
            case "layout/filler_component_text_0":
                return R.layout.filler_component_text;
            case "layout/filler_dialog_select_room_0":
                return R.layout.filler_dialog_select_room;
            case "layout/filler_rate_events_0":
                return R.layout.filler_rate_events;
            case "layout/filler_send_question_to_expert_0":
                return R.layout.filler_send_question_to_expert;
            case "layout/fire_achievement_fragment_0":
                return R.layout.fire_achievement_fragment;
            case "layout/fire_btn_0":
                return R.layout.fire_btn;
            case "layout/item_filter_0":
                return R.layout.item_filter;
            case "layout/note_0":
                return R.layout.note;
            case "layout/partial_component_fire_description_0":
                return R.layout.partial_component_fire_description;
            case "layout/partial_fire_on_air_0":
                return R.layout.partial_fire_on_air;
            case "layout/view_guide_slide_0":
                return R.layout.view_guide_slide;
        }
        // This is the fallback for any tag not listed. 0 is Android's null resource id and never a
        // real layout, so callers can treat it as not found.
        return 0;
    }
}
