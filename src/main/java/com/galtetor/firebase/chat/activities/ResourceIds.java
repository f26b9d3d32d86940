/*
 * Maps readable field names to integer ids from the generated R class: view ids, layout ids,
 * string ids, menu ids and drawable ids, each kind in its own nested holder. Every field is static
 * and is set once, when its holder class is first loaded, by copying the matching R value. Nothing
 * here reads or writes these fields after that; other code reads them in place of the R constants.
 * Some holders carry a different kind of id than their class names suggest, and two fields can
 * alias one resource, so go by each initializer rather than by the field or class name.
 */
package com.galtetor.firebase.chat.activities;

/**
 * Readable aliases of the generated resource ids, grouped as the code names them. The fields are
 * not final, so callers read the value held at run time.
 */
public final class ResourceIds {
    /**
     * View ids, from R.id. The fields are not final, so they are not compile-time constants and
     * cannot be used as case labels in a switch; compare them in if chains instead.
     */
    public static final class LargeResourceIds {
        public static int G5 = R.id.G5;
        public static int Ge = R.id.Ge;
        public static int X1 = R.id.X1;
        public static int z0 = R.id.z0;
        public static int action_filter = R.id.action_filter;
        public static int checkbox_select = R.id.checkbox_select;
        /**
         * edit_search takes R.id.txt_search, the same id as the txt_search field below, so both
         * fields hold one value.
         */
        public static int edit_search = R.id.txt_search;
        public static int fab_message = R.id.fab_message;
        public static int img_avatar = R.id.img_avatar;
        public static int img_clear = R.id.img_clear;
        public static int img_cover = R.id.img_cover;
        public static int img_msg_type = R.id.img_msg_type;
        public static int img_offline = R.id.img_offline;
        public static int img_online = R.id.img_online;
        public static int img_photo = R.id.img_photo;
        public static int img_profile = R.id.img_profile;
        public static int item_reload = R.id.item_reload;
        public static int layout_empty = R.id.layout_empty;
        public static int layout_no_groups = R.id.layout_no_groups;
        public static int layout_no_users = R.id.layout_no_users;
        public static int recycler_view = R.id.recycler_view;
        public static int txt_about = R.id.txt_about;
        public static int txt_admin = R.id.txt_admin;
        public static int txt_count = R.id.txt_count;
        public static int txt_date_time = R.id.txt_date_time;
        public static int txt_email = R.id.txt_email;
        public static int txt_gender = R.id.txt_gender;
        public static int txt_group_name = R.id.txt_group_name;
        public static int txt_name = R.id.txt_name;
        public static int txt_search = R.id.txt_search;
        public static int txt_status = R.id.txt_status;
        public static int txt_subtitle = R.id.txt_subtitle;
        public static int txt_time = R.id.txt_time;
        public static int txt_unseen_count = R.id.txt_unseen_count;
        public static int txt_username = R.id.txt_username;
    }

    /**
     * Row layouts, from R.layout; item_user appears again in StringIds2 with the same value.
     */
    public static final class LayoutIds {
        public static int item_group = R.layout.item_group;
        public static int item_user = R.layout.item_user;
        public static int item_user_selectable = R.layout.item_user_selectable;
    }

    /**
     * Holds layout ids from R.layout, not string ids; item_user repeats LayoutIds.item_user, so
     * either field gives the same layout.
     */
    public static final class StringIds2 {
        public static int D = R.layout.d;
        public static int fragment_groups = R.layout.fragment_groups;
        public static int fragment_user_profile = R.layout.fragment_user_profile;
        public static int fragment_user_search = R.layout.fragment_user_search;
        public static int item_user = R.layout.item_user;
    }

    /**
     * String ids. This class declares a field named R, and inside the class a simple R in R.string
     * would resolve to that int field instead of the generated class, so every initializer spells
     * out the fully qualified class name.
     */
    public static final class StringIds3 {
        public static int R = com.galtetor.firebase.chat.activities.R.string.R;
        public static int S1 = com.galtetor.firebase.chat.activities.R.string.S1;
        public static int W6 = com.galtetor.firebase.chat.activities.R.string.W6;
        public static int l6 = com.galtetor.firebase.chat.activities.R.string.l6;
        /**
         * about_default and default_about read two different string resources; choose by the
         * initializer, not by the similar names.
         */
        public static int about_default = com.galtetor.firebase.chat.activities.R.string.about_default;
        public static int default_about = com.galtetor.firebase.chat.activities.R.string.default_about;
        public static int default_status = com.galtetor.firebase.chat.activities.R.string.default_status;
        public static int delete_chat_message = com.galtetor.firebase.chat.activities.R.string.delete_chat_message;
        public static int delete_chat_title = com.galtetor.firebase.chat.activities.R.string.delete_chat_title;
        public static int email_hidden = com.galtetor.firebase.chat.activities.R.string.email_hidden;
        public static int empty_last_message = com.galtetor.firebase.chat.activities.R.string.empty_last_message;
        public static int gender_female = com.galtetor.firebase.chat.activities.R.string.gender_female;
        public static int gender_male = com.galtetor.firebase.chat.activities.R.string.gender_male;
        public static int gender_not_specified = com.galtetor.firebase.chat.activities.R.string.gender_not_specified;
        public static int no_messages = com.galtetor.firebase.chat.activities.R.string.no_messages;
        public static int search_results_count = com.galtetor.firebase.chat.activities.R.string.search_results_count;
        public static int self_user_name = com.galtetor.firebase.chat.activities.R.string.self_user_name;
        public static int title_all_users = com.galtetor.firebase.chat.activities.R.string.title_all_users;
        public static int title_search_results = com.galtetor.firebase.chat.activities.R.string.title_search_results;
        public static int type_audio = com.galtetor.firebase.chat.activities.R.string.type_audio;
        public static int type_contact = com.galtetor.firebase.chat.activities.R.string.type_contact;
        public static int type_document = com.galtetor.firebase.chat.activities.R.string.type_document;
        public static int type_image = com.galtetor.firebase.chat.activities.R.string.type_image;
        public static int type_location = com.galtetor.firebase.chat.activities.R.string.type_location;
        public static int type_recording = com.galtetor.firebase.chat.activities.R.string.type_recording;
        public static int type_video = com.galtetor.firebase.chat.activities.R.string.type_video;
        public static int users_count = com.galtetor.firebase.chat.activities.R.string.users_count;
    }

    /**
     * Holds menu ids from R.menu, not colors.
     */
    public static final class ColorIds {
        public static int menu_user_search = R.menu.menu_user_search;
        public static int menu_users = R.menu.menu_users;
    }

    /**
     * Drawable ids for seven icons whose names match the seven kinds in AttachmentTypes; TEXT has
     * no icon here.
     */
    public static final class Drawable2 {
        public static int ic_type_audio = R.drawable.ic_type_audio;
        public static int ic_type_contact = R.drawable.ic_type_contact;
        public static int ic_type_document = R.drawable.ic_type_document;
        public static int ic_type_image = R.drawable.ic_type_image;
        public static int ic_type_location = R.drawable.ic_type_location;
        public static int ic_type_recording = R.drawable.ic_type_recording;
        public static int ic_type_video = R.drawable.ic_type_video;
    }
}
