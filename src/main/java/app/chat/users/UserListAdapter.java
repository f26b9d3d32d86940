/*
 * Shows a read-only list of users. The constructor passes the given list through
 * AppUtils.prepareUserList, and positions refer to the list it returns. Each bind fills the name,
 * avatar, about text and admin badge. A tap on the avatar opens it through Navigator. A tap on the
 * row opens that user, except when the row is the signed-in Firebase user.
 */
package app.chat.users;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtetor.firebase.chat.activities.models.User;
import com.galtetor.firebase.chat.activities.ResourceIds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.Objects;

import androidx.annotation.NonNull;

import chat.ui.Navigator;
import chat.ui.AppUtils;

import listeners.SafeClickListener;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserViewHolder> {
    public final Context context;
    public final ArrayList<User> users;

    public UserListAdapter(Context context, ArrayList<User> users) {
        this.context = context;
        this.users = AppUtils.prepareUserList(users);
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.item_user, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        User user = users.get(position);
        final String about = user.getAbout();
        holder.name.setText(user.getUsername());
        // A username that matches the self_user_name string, ignoring case, loads its image from
        // getMyImg. Every other user loads from getImageURL.
        if (user.getUsername().equalsIgnoreCase(context.getString(ResourceIds.StringIds3.self_user_name)))
            AppUtils.loadUserImage(context, user.getMyImg(), holder.avatar);
        else AppUtils.loadUserImage(context, user.getImageURL(), holder.avatar);
        holder.about.setVisibility(View.VISIBLE);
        if (AppUtils.isEmpty(about))
            holder.about.setText(context.getString(ResourceIds.StringIds3.default_about));
        else holder.about.setText(about);
        // The badge is hidden first and shown only for admins. This stops a recycled row from
        // keeping an earlier user's badge.
        holder.adminBadge.setVisibility(View.GONE);
        if (user.isAdmin())
            holder.adminBadge.setVisibility(View.VISIBLE);
        holder.avatar.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Navigator.getInstance().openUserAvatar(user.getId());
            }
        });
        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // requireNonNull throws if no user is signed in when the row is tapped. The id
                // comparison ignores case, and a tap on the signed-in user's own row does nothing.
                FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                Objects.requireNonNull(firebaseUser);
                if (!firebaseUser.getUid().equalsIgnoreCase(user.getId())) {
                    Navigator.getInstance().openUser(user.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Caches the avatar, name, subtitle and admin badge views for one row.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name, about, adminBadge;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(ResourceIds.LargeResourceIds.img_avatar);
            name = itemView.findViewById(ResourceIds.LargeResourceIds.txt_username);
            about = itemView.findViewById(ResourceIds.LargeResourceIds.txt_subtitle);
            adminBadge = itemView.findViewById(ResourceIds.LargeResourceIds.txt_admin);
        }
    }
}
