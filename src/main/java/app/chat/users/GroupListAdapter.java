/*
 * Shows a list of groups as RecyclerView rows. onCreateViewHolder inflates a row, and
 * GroupViewHolder looks up its views once. onBindViewHolder then fills the row for the group at a
 * position: name, avatar, a last-message line and a time. When a group has a recognised message
 * type, bindTypeInfo puts a type label and icon in place of the message text. Taps on the avatar
 * and on the row pass the group to Navigator. The adapter keeps the list reference it was given,
 * so the caller's later changes to that list change the count and the rows.
 */
package app.chat.users;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtetor.firebase.chat.activities.models.Groups;
import com.galtetor.firebase.chat.activities.ResourceIds;

import java.util.ArrayList;

import androidx.annotation.NonNull;

import chat.ui.Navigator;
import chat.ui.AppUtils;

import listeners.SafeClickListener;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.GroupViewHolder> {
    public final Context context;
    public final ArrayList<Groups> groups;

    public GroupListAdapter(Context context, ArrayList<Groups> groups) {
        this.context = context;
        this.groups = groups;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.item_group, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GroupViewHolder holder, int position) {
        final Groups group = groups.get(position);
        holder.name.setText(group.getGroupName());
        try {
            AppUtils.loadGroupImage(context, group.getGroupImg(), holder.avatar);
        } catch (Exception e) {
            // a failed image load leaves the avatar as it is
        }
        // Rows are recycled, so the default layout is set again on every bind: message and time
        // visible, type icon hidden. Without this, a row that last showed a typed group would keep
        // its icon for a plain-text group.
        try {
            holder.lastMessage.setVisibility(View.VISIBLE);
            holder.time.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.GONE);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        // An exception anywhere in this block skips the rest of it, including the time update. The
        // row then keeps whatever time text a recycled holder had before.
        try {
            // With no type, the group is treated as a plain text message. It shows the last
            // message text, or the empty_last_message string when there is none.
            if (AppUtils.isEmpty(group.getType())) {
                if (AppUtils.isEmpty(group.getLastMsg()))
                    holder.lastMessage.setText(context.getString(ResourceIds.StringIds3.empty_last_message));
                else
                    holder.lastMessage.setText(group.getLastMsg());
            } else {
                // The icon is shown before the type is matched. Matching ignores case, so "image",
                // "Image" and "IMAGE" all select the image label and icon.
                holder.icon.setVisibility(View.VISIBLE);
                if (group.getType().equalsIgnoreCase("IMAGE")) {
                    bindTypeInfo(holder, ResourceIds.StringIds3.type_image, ResourceIds.Drawable2.ic_type_image);
                } else if (group.getType().equalsIgnoreCase("RECORDING")) {
                    bindTypeInfo(holder, ResourceIds.StringIds3.type_recording, ResourceIds.Drawable2.ic_type_recording);
                } else if (group.getType().equalsIgnoreCase("AUDIO")) {
                    bindTypeInfo(holder, ResourceIds.StringIds3.type_audio, ResourceIds.Drawable2.ic_type_audio);
                } else if (group.getType().equalsIgnoreCase("VIDEO")) {
                    bindTypeInfo(holder, ResourceIds.StringIds3.type_video, ResourceIds.Drawable2.ic_type_video);
                } else if (group.getType().equalsIgnoreCase("DOCUMENT")) {
                    bindTypeInfo(holder, ResourceIds.StringIds3.type_document, ResourceIds.Drawable2.ic_type_document);
                } else if (group.getType().equalsIgnoreCase("CONTACT")) {
                    bindTypeInfo(holder, ResourceIds.StringIds3.type_contact, ResourceIds.Drawable2.ic_type_contact);
                } else if (group.getType().equalsIgnoreCase("LOCATION")) {
                    bindTypeInfo(holder, ResourceIds.StringIds3.type_location, ResourceIds.Drawable2.ic_type_location);
                } else {
                    // An unrecognised type hides the icon again and falls back to the same text
                    // handling as the no-type case.
                    holder.icon.setVisibility(View.GONE);
                    if (AppUtils.isEmpty(group.getLastMsg()))
                        holder.lastMessage.setText(context.getString(ResourceIds.StringIds3.empty_last_message));
                    else holder.lastMessage.setText(group.getLastMsg());
                }
            }
            // An empty time clears the field, so a recycled row never shows the previous group's
            // time.
            if (AppUtils.isEmpty(group.getLastMsgTime())) {
                holder.time.setText("");
            } else {
                holder.time.setText(AppUtils.formatMessageTime(context, group.getLastMsgTime()));
            }
        } catch (Exception e) {
            // binding errors are ignored so the row still shows
        }
        // Both click listeners are set again on every bind and capture the group for this
        // position. A recycled holder therefore opens the group it now shows.
        holder.avatar.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Navigator.getInstance().openGroupAvatar(group);
            }
        });
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Navigator.getInstance().openGroup(group);
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * Sets the subtitle to the given string resource and the icon to the given drawable. It does
     * not change visibility, so the caller must show the icon first, as the typed branch does.
     */
    public final void bindTypeInfo(GroupViewHolder holder, int stringId, int drawableId) {
        holder.lastMessage.setText(context.getString(stringId));
        holder.icon.setImageResource(drawableId);
    }

    /**
     * Holds the five row views, found once per inflated row so that each bind only sets their
     * content.
     */
    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name, lastMessage, time;
        public final ImageView icon;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(ResourceIds.LargeResourceIds.img_avatar);
            name = itemView.findViewById(ResourceIds.LargeResourceIds.txt_group_name);
            lastMessage = itemView.findViewById(ResourceIds.LargeResourceIds.txt_subtitle);
            time = itemView.findViewById(ResourceIds.LargeResourceIds.txt_time);
            icon = itemView.findViewById(ResourceIds.LargeResourceIds.img_msg_type);
        }
    }
}
