/*
 * Binds a list of users into RecyclerView rows. Each row is either a plain directory row with
 * id-prefixed status text or, in chat mode, a conversation row whose message preview and unseen
 * badge are read from the Chats_v2 node under the current user's and the other user's ids.
 * onBindViewHolder fills the static views from the User. In chat mode it also starts a one-shot
 * last-message read and a live unseen-count listener; the live listeners are kept per view in
 * unseenLoads and removed when the row is bound again or recycled. Both loads write through
 * adapter-wide fields that every row's callbacks share. Long-pressing a chat row offers to delete
 * both directions of the conversation.
 */
package app.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import com.galtetor.firebase.chat.activities.ResourceIds;
import com.galtetor.firebase.chat.activities.models.Chat;
import com.galtetor.firebase.chat.activities.models.User;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;

import chat.ui.Navigator;
import chat.ui.AppUtils;

import listeners.SafeClickListener;

import config.Constants;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {
    /**
     * Scratch state for the callbacks below, held on the adapter rather than per row.
     * loadUnseenCount resets lastMsgSeen and unseenCount before registering, and each delivery
     * sets unseenCount back to 0 after drawing.
     */
    public boolean lastMsgSeen=false;
    /**
     * lastMessage uses the text "default" as a sentinel meaning no message was found. lastDatetime
     * is reset to "Now" only when a load starts.
     */
    public String lastMessage;
    public String lastDatetime;
    public int unseenCount = 0;
    /** The live unseen-count load of each row's badge, stopped when the row is bound again or recycled. */
    private final Map<TextView, Runnable> unseenLoads = new HashMap<>();

    /**
     * Must be an Activity when chatMode is true, because showDeleteDialog casts it to one to show
     * the confirmation.
     */
    public final Context context;
    public final List<User> users;
    public final boolean chatMode;
    /**
     * Read once at construction, so a sign-in change after the adapter is built is not seen here.
     * showDeleteDialog calls getUid on it directly and so needs it non-null.
     */
    public final FirebaseUser currentUser;

    public UserAdapter(Context context, List<User> users, boolean chatMode) {
        this.context = context;
        this.users = users;
        this.chatMode = chatMode;
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
    }

    /**
     * Always returns true, so the long press is consumed even outside chat mode, where no dialog
     * is shown. On confirm it removes both Chats_v2 nodes for the pair, me+them and them+me, since
     * each side reads the key that starts with its own id; the removals are not awaited.
     */
    private boolean showDeleteDialog(User user, View v) {
        if (chatMode) {
            AppUtils.vibrate(context);
            String userId = user.getId();
            String currentUserId = currentUser.getUid();
            int title = ResourceIds.StringIds3.delete_chat_title;
            int message = ResourceIds.StringIds3.delete_chat_message;
            AppUtils.showConfirmDialog((Activity) context, title, message, () -> {
                FirebaseDatabase.getInstance().getReference().child("Chats_v2").child(currentUserId + Constants.PATH_SEPARATOR + userId).getRef().removeValue();
                FirebaseDatabase.getInstance().getReference().child("Chats_v2").child(userId + Constants.PATH_SEPARATOR + currentUserId).getRef().removeValue();
            });
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(context).inflate(ResourceIds.StringIds2.item_user, parent, false);
        return new UserViewHolder(view);
    }

    /**
     * Removing the entry before running it means a second call for the same view, or a view that
     * never had a load, does nothing.
     */
    private void stopUnseenLoad(TextView unseen) {
        Runnable stop = unseenLoads.remove(unseen);
        if (stop != null) stop.run();
    }

    @Override
    public void onViewRecycled(@NonNull UserViewHolder holder) {
        // Only the view passed to loadUnseenCount has a registered load, so that is the key
        // stopped here; the one-shot last-message read needs no cleanup.
        stopUnseenLoad(holder.getSubtitleText());
    }

    /**
     * Registers a live listener on the unseen messages of the current user's copy of this
     * conversation and draws the count into unseen. Any earlier listener on the same view is
     * stopped first, so a row bound again does not keep updating for its previous user.
     */
    private void loadUnseenCount(String chatReceiverUserID,TextView unseen) {
        lastMsgSeen = false;
        unseenCount = 0;
        stopUnseenLoad(unseen);
        try {
            Query unseenQuery = FirebaseDatabase.getInstance().getReference("Chats_v2")
                    .child(currentUser.getUid() + Constants.PATH_SEPARATOR + chatReceiverUserID)
                    .orderByChild("msgseen")
                    .equalTo(false);
            ValueEventListener listener = unseenQuery.addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {
                        }

                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            // lastMsgSeen ends up reflecting only the last child iterated, and a
                            // child sent by the current user sets it true. For example children
                            // [theirs unseen, theirs unseen, mine] give unseenCount 2 but
                            // lastMsgSeen true, so the badge goes invisible.
                            if (snapshot.hasChildren()) {
                                for (DataSnapshot child : snapshot.getChildren()) {
                                    Chat chat = child.getValue(Chat.class);
                                    // A child that does not map to a Chat, or lacks a message or
                                    // sender, throws here and is skipped without stopping the
                                    // loop.
                                    try {
                                        if (!AppUtils.isEmpty(chat.getMessage())) {
                                            if (chat.getSender().equalsIgnoreCase(currentUser.getUid())) {
                                                lastMsgSeen = true;
                                            } else {
                                                lastMsgSeen = chat.isMsgseen();
                                                if (!lastMsgSeen) {
                                                    unseenCount++;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }

                            if (lastMsgSeen || unseenCount == 0) {
                                unseen.setVisibility(View.INVISIBLE);
                            } else {
                                // Counts above 99 are capped: 7 shows "7", 150 shows "99+".
                                String unseenTxt = unseenCount > 99 ? "99+" : String.valueOf(unseenCount);
                                unseen.setVisibility(View.VISIBLE);
                                unseen.setText(unseenTxt);
                            }
                            // Reset after drawing so the next live delivery counts from zero
                            // instead of adding to this one.
                            unseenCount = 0;
                        }
                    });
            // Stored only after registration succeeds. If building the query throws, for example
            // with no signed-in user, no entry is added and the view keeps what it showed.
            unseenLoads.put(unseen, () -> unseenQuery.removeEventListener(listener));
        } catch (Exception ex) {
        }
    }

    /**
     * Reads only the newest child of the current user's copy of the conversation, once, and writes
     * its text into subtitle and its formatted time into unseen.
     */
    public final void loadLastMessage(String chatReceiverUserID, TextView subtitle, TextView unseen) {
        lastMessage = "default";
        lastDatetime = "Now";
        // Until this user's load returns the row shows no message, and a load for the user the row
        // showed before writes nothing.
        subtitle.setTag(chatReceiverUserID);
        subtitle.setText(ResourceIds.StringIds3.no_messages);
        unseen.setText("");
        try {
            // limitToLast(1) returns at most the latest entry by key, so the loop below runs at
            // most once.
            FirebaseDatabase.getInstance().getReference("Chats_v2").child(currentUser.getUid() + Constants.PATH_SEPARATOR + chatReceiverUserID).limitToLast(1).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }

                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // The tag check drops a result that arrives after the row was bound to another
                    // user. An empty snapshot also writes nothing, leaving the placeholder text.
                    if (snapshot.hasChildren() && chatReceiverUserID.equals(subtitle.getTag())) {
                        for (DataSnapshot child : snapshot.getChildren()) {
                            Chat chat = child.getValue(Chat.class);
                            try {
                                if (!AppUtils.isEmpty(chat.getMessage())) {
                                    lastMessage = chat.getMessage();
                                    lastDatetime = chat.getDatetime();
                                }
                            } catch (Exception e) {
                            }
                        }
                        // Still "default" means the newest child had an empty message or failed to
                        // map, so the placeholder is shown.
                        if ("default".equals(lastMessage)) {
                            subtitle.setText(ResourceIds.StringIds3.no_messages);
                            unseen.setText("");
                        } else {
                            subtitle.setText(lastMessage);
                            try {
                                // If formatting throws, unseen keeps the empty text set before the
                                // load.
                                unseen.setText(AppUtils.formatDateTime(context, lastDatetime));
                            } catch (Exception e) {
                            }
                        }
                        // Restores the sentinel after each delivery. When the snapshot is absent,
                        // the row keeps the no-message text set before the load.
                        lastMessage = "default";
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        User user = users.get(position);
        String status=user.getAbout();

        // E is the fallback code; only a signup type equal to Google, ignoring case, turns it into
        // G.
        String signupCode="E";
        try {
            if (!AppUtils.isEmpty(user.getSignup_type())){
                String signupType=user.getSignup_type();
                if (signupType.equalsIgnoreCase("Google")) {
                    signupCode="G";
                }
            }
        } catch (Exception e){
            AppUtils.logException(e);
        }

        try {
            // Concatenation turns a null field into "null" rather than throwing, so the email
            // fallback runs only if a getter itself throws. A Google user with username bob shows
            // as G_<lastSeen>_bob.
            holder.nameText.setText(signupCode + "_" + user.getLastSeen() + "_" + user.getUsername());
        } catch (Exception e) {
            holder.nameText.setText(signupCode + "_" + user.getEmail() + "_" + user.getUsername());
        }

        AppUtils.loadImage(context,user.getImageURL(), holder.photo);
        holder.getStatusText().setVisibility(View.VISIBLE);
        // In chat mode statusText gets the last message and unseenBadge its time, while
        // subtitleText carries the unseen count. subtitleText starts invisible and loadUnseenCount
        // reveals it only when there is a count to show.
        if (chatMode) {
            //Show Chats info
            holder.getSubtitleText().setVisibility(View.INVISIBLE);
            loadLastMessage(user.getId(), holder.getStatusText(), holder.getUnseenBadge());
            loadUnseenCount(user.getId(),holder.getSubtitleText());
            holder.getUnseenBadge().setVisibility(View.VISIBLE);
        } else {
            //Hide chats info
            holder.getSubtitleText().setVisibility(View.GONE);
            holder.getUnseenBadge().setVisibility(View.GONE);
            if (AppUtils.isEmpty(status)) {
                status = context.getString(ResourceIds.StringIds3.default_status);
                holder.getStatusText().setText(status);
            } else {
                holder.getStatusText().setText(status);
            }
            // The id prefix is applied after the default is chosen: id u1 with an empty about
            // yields "u1_" followed by the default status string.
            holder.getStatusText().setText(user.getId() +"_"+ holder.getStatusText().getText().toString());
        }

        // Only 1 shows the online icon; every other value, including 2, shows the offline icon.
        if(user.getIsOnline() == 1) {
            holder.getOnlineIcon().setVisibility(View.VISIBLE);
            holder.getOfflineIcon().setVisibility(View.GONE);
        } else {
            holder.getOnlineIcon().setVisibility(View.GONE);
            holder.getOfflineIcon().setVisibility(View.VISIBLE);
        }

        // Listeners capture this position's user and are replaced on every bind, so a recycled row
        // never opens the previous user.
        holder.photo.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Navigator.getInstance().openProfileDialog(user);
            }
        });

        holder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Navigator.getInstance().openMessages(user.getId());
            }
        });

        //delete user chat.
        holder.itemView.setOnLongClickListener(v -> showDeleteDialog(user, v));

    }

    /**
     * Looks up each row view once. subtitleText holds the view with id txt_unseen_count and
     * unseenBadge the one with id txt_date_time; the adapter writes the unseen count into the
     * former and the message time into the latter.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView subtitleText;
        public final ImageView photo;
        public final ImageView onlineIcon;
        public final ImageView offlineIcon;
        public final TextView statusText;
        public final TextView unseenBadge;

        public UserViewHolder(@NonNull View view) {
            super(view);
            photo = view.findViewById(ResourceIds.LargeResourceIds.img_photo);
            nameText = view.findViewById(ResourceIds.LargeResourceIds.txt_name);
            onlineIcon = view.findViewById(ResourceIds.LargeResourceIds.img_online);
            offlineIcon = view.findViewById(ResourceIds.LargeResourceIds.img_offline);
            statusText = view.findViewById(ResourceIds.LargeResourceIds.txt_status);
            unseenBadge = view.findViewById(ResourceIds.LargeResourceIds.txt_date_time);
            subtitleText = view.findViewById(ResourceIds.LargeResourceIds.txt_unseen_count);
        }

        public TextView getSubtitleText() {
            return subtitleText;
        }

        public TextView getStatusText() {
            return statusText;
        }

        public ImageView getOnlineIcon() {
            return onlineIcon;
        }

        public ImageView getOfflineIcon() {
            return offlineIcon;
        }

        public TextView getUnseenBadge() {
            return unseenBadge;
        }

    }

    /**
     * Builds one AccountCleaner when the listener is made and reuses it for either button.
     * Positive calls startCleanup with true, negative with false, and any other button does
     * nothing.
     */
    public final DialogInterface.OnClickListener createConfirmListener(User user) {
        AccountCleaner cleaner = new AccountCleaner(context);
        return (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    cleaner.startCleanup(user,true);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    cleaner.startCleanup(user,false);
                    break;
            }
        };
    }
}
