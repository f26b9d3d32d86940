/*
 * Shows a multi-select list of users, with section letters for a fast scroller. The caller owns
 * three collections: selectedUsers, selectedIds and unselectedIds. Each row or checkbox tap flips
 * the user's checked flag and updates all three collections, then calls
 * listener.onSelectionChanged so the caller can read the new selection. In group-editing mode, the
 * constructor first adds the group's current members to the selected collections and notifies the
 * listener once. getSectionName supplies the first letter of each username to the
 * FastScrollRecyclerView.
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
import com.galtetor.firebase.chat.activities.models.User;
import com.galtetor.firebase.chat.activities.views.fastscroll.FastScrollRecyclerView;
import com.galtetor.firebase.chat.activities.views.smoothcb.SmoothCheckBox;
import com.galtetor.firebase.chat.activities.ResourceIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import chat.ui.Navigator;
import chat.ui.AppUtils;

import callbacks.SelectionListener;
import listeners.SafeClickListener;

public class SelectableUserAdapter extends RecyclerView.Adapter<SelectableUserAdapter.SelectableUserViewHolder> implements FastScrollRecyclerView.SectionNameProvider {
    public final Context context;
    public final Set<String> unselectedIds;
    public final Groups group;
    public final boolean editingGroup;
    public final List<String> selectedIds;
    public final ArrayList<User> users;
    public final ArrayList<User> selectedUsers;
    public final SelectionListener listener;

    public SelectableUserAdapter(Context context, ArrayList<User> users, ArrayList<User> selectedUsers, List<String> selectedIds, Set<String> unselectedIds, boolean editingGroup, Groups group, SelectionListener listener) {
        this.context = context;
        // Every later lookup (binding, section names, item count and member preselection) uses the
        // list that prepareUserList returns, not the users argument.
        this.users = AppUtils.prepareUserList(users);
        this.selectedUsers = selectedUsers;
        this.selectedIds = selectedIds;
        this.unselectedIds = unselectedIds;
        this.listener = listener;
        this.editingGroup = editingGroup;
        this.group = group;
        // When editingGroup is true, group and its member list must be non-null. Users are matched
        // to members by id and added without checking what the collections already hold. Users who
        // are not members are left untouched.
        if (editingGroup) {
            // preselect the users that are already members of the group
            for (int i = 0; i < this.users.size(); i++) {
                if (group.getMembers().contains(this.users.get(i).getId())) {
                    this.selectedUsers.add(this.users.get(i));
                    this.selectedIds.add(this.users.get(i).getId());
                }
            }
            // The listener runs once after the whole preselection loop. Outside editing mode the
            // constructor never calls it.
            listener.onSelectionChanged();
        }
    }

    @NonNull
    @Override
    public SelectableUserAdapter.SelectableUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.item_user_selectable, parent, false);
        return new SelectableUserAdapter.SelectableUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SelectableUserAdapter.SelectableUserViewHolder holder, int position) {
        final User user = users.get(position);
        final String about = user.getAbout();
        holder.name.setText(user.getUsername());
        AppUtils.loadUserImage(context, user.getImageURL(), holder.avatar);
        holder.about.setVisibility(View.VISIBLE);
        if (AppUtils.isEmpty(about))
            holder.about.setText(context.getString(ResourceIds.StringIds3.default_about));
        else holder.about.setText(about);
        // Only an online value of exactly 1 counts as online. Any other value shows the offline
        // badge. Both badges are set on every bind because holders are recycled.
        if (user.getIsOnline() == 1) {
            holder.onlineBadge.setVisibility(View.VISIBLE);
            holder.offlineBadge.setVisibility(View.GONE);
        } else {
            holder.onlineBadge.setVisibility(View.GONE);
            holder.offlineBadge.setVisibility(View.VISIBLE);
        }
        // Installed on every bind with this row's user captured, so changes on a recycled box are
        // written to the user it currently shows.
        holder.checkBox.setOnCheckedChangeListener((checkBox, isChecked) -> user.setChecked(isChecked));
        // While editing, a row shows checked if the user is in selectedUsers, which starts with the
        // group's members. Otherwise the user's own flag decides.
        if (editingGroup)
            holder.checkBox.setChecked(selectedUsers.contains(user));
        else holder.checkBox.setChecked(user.isChecked());
        holder.avatar.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Navigator.getInstance().openUserAvatar(user.getId());
            }
        });
        // A row tap flips the user's flag and sets the box to match. A checked user is added to
        // selectedUsers and selectedIds and removed from unselectedIds; an unchecked user gets the
        // reverse. The listener is then notified. For example, unchecking user "u1" removes it
        // from both selected collections and adds "u1" to unselectedIds.
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                user.setChecked(!user.isChecked());
                holder.checkBox.setChecked(user.isChecked(), true);
                if (user.isChecked()) {
                    selectedUsers.add(user);
                    selectedIds.add(user.getId());
                    unselectedIds.remove(user.getId());
                } else {
                    selectedUsers.remove(user);
                    selectedIds.remove(user.getId());
                    unselectedIds.add(user.getId());
                }
                listener.onSelectionChanged();
            }
        });
        // A tap on the checkbox itself runs the same toggle as a row tap, so both paths keep the
        // three collections and the flag in step.
        holder.checkBox.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                user.setChecked(!user.isChecked());
                holder.checkBox.setChecked(user.isChecked(), true);
                if (user.isChecked()) {
                    selectedUsers.add(user);
                    selectedIds.add(user.getId());
                    unselectedIds.remove(user.getId());
                } else {
                    selectedUsers.remove(user);
                    selectedIds.remove(user.getId());
                    unselectedIds.add(user.getId());
                }
                listener.onSelectionChanged();
            }
        });
    }

    @NonNull
    @NotNull
    @Override
    public String getSectionName(int position) {
        // Returns the username's first character, so "alice" gives "a". An empty list gives "".
        // The username at the position must be non-null and non-empty, because substring(0, 1) on
        // an empty string throws.
        if (!AppUtils.isEmpty(users)) {
            return users.get(position).getUsername().substring(0, 1);
        } else return "";
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Caches the avatar, name, subtitle, both presence badges and the selection checkbox for one
     * row.
     */
    public static class SelectableUserViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name, about;
        public final ImageView onlineBadge, offlineBadge;
        public final SmoothCheckBox checkBox;

        public SelectableUserViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(ResourceIds.LargeResourceIds.img_avatar);
            name = itemView.findViewById(ResourceIds.LargeResourceIds.txt_username);
            onlineBadge = itemView.findViewById(ResourceIds.LargeResourceIds.img_online);
            offlineBadge = itemView.findViewById(ResourceIds.LargeResourceIds.img_offline);
            about = itemView.findViewById(ResourceIds.LargeResourceIds.txt_subtitle);
            checkBox = itemView.findViewById(ResourceIds.LargeResourceIds.checkbox_select);
        }
    }
}
