/*
 * Renders a list of chat messages as sent or received bubbles, choosing one content block per
 * message: text, image, voice recording, audio file, document, video, contact or location. Each
 * bind hides every block, shows the one that matches the message's type, and wires its click,
 * download and seek handlers. Attachments are looked up as files in a sent or received folder; a
 * received file that is not on disk gets a download control, which posts a local broadcast with
 * the message and its list position. Audio and recording playback is coordinated through two
 * adapter-wide flags and two player lists, so that starting one player pauses whichever player was
 * started before it.
 */
package app.chat.users;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtetor.firebase.chat.activities.R;
import com.galtetor.firebase.chat.activities.models.Chat;
import com.galtetor.firebase.chat.activities.models.DownloadFileEvent;
import com.galtetor.firebase.chat.activities.models.LocationAddress;
import com.galtetor.firebase.chat.activities.models.User;
import com.galtetor.firebase.chat.activities.views.audiowave.AudioPlayerView;
import com.galtetor.firebase.chat.activities.views.voiceplayer.RecordingPlayerView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.gson.Gson;
import config.Constants;
import androidx.annotation.NonNull;
import listeners.SafeClickListener;
import chat.ui.AppUtils;
import chat.ui.Navigator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter over a caller-owned message list; each row's view type decides both the layout and which
 * folder its attachment is read from.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {

    /**
     * Read directly by index in getItemCount and onBindViewHolder; the constructor stores the
     * caller's list as is, so the caller's later changes show up when rows are bound again.
     */
    public final ArrayList<Chat> chats;
    public final Context context;
    /**
     * Keyed by sender id; a sender with no entry makes get return null, which the username and
     * avatar code reach inside try blocks.
     */
    public final Map<String, User> users;
    /**
     * The two view type values: getItemViewType returns them and onCreateViewHolder maps them to
     * the sent or received layout.
     */
    public final int viewTypeSent = 0;
    public final int viewTypeReceived = 1;
    /**
     * Players started through updatePlayback; a player is added only when its list is empty, so
     * each list holds at most the player started last.
     */
    public final ArrayList<AudioPlayerView> audioPlayers;
    public final ArrayList<RecordingPlayerView> recordingPlayers;
    /**
     * Adapter-wide, not per row: the play, pause and seek handlers of every row set these before
     * calling updatePlayback, which reads both.
     */
    public boolean audioPlaying = false;
    public boolean recordingPlaying = false;

    /**
     * Only the player lists are created here; the chats list and users map are used as passed in.
     */
    public ChatAdapter(Context context, ArrayList<Chat> chats, Map<String, User> users) {
        this.context = context;
        this.chats = chats;
        this.users = users;
        this.audioPlayers = new ArrayList<>();
        this.recordingPlayers = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    /**
     * A message counts as sent when its sender matches the signed-in user's uid, ignoring case,
     * and as received otherwise, e.g. sender "AbC" against uid "abc" gives viewTypeSent.
     */
    @Override
    public int getItemViewType(int position) {
        Chat chat = chats.get(position);
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (chat.getSender().equalsIgnoreCase(currentUser.getUid())) {
            return viewTypeSent;
        } else {
            return viewTypeReceived;
        }
    }

    /**
     * Chooses the content block from the attachment type, then sets the date divider, the username
     * for received rows, the time and the status icon, in that order.
     */
    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Chat chat = chats.get(position);
        String chatType = chat.getAttachmentType();

        User user = users.get(chat.getSender());

        // Holders are recycled, so a holder that last showed, say, a video would still show it
        // next to a new text message unless every block is hidden first.
        try {
            //Hide all layouts
            holder.messageText.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.GONE);
            holder.recordingLayout.setVisibility(View.GONE);
            holder.audioLayout.setVisibility(View.GONE);
            holder.documentLayout.setVisibility(View.GONE);
            holder.videoLayout.setVisibility(View.GONE);
            holder.contactLayout.setVisibility(View.GONE);
            holder.locationLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            AppUtils.logError(e);
        }

        // A non-empty attachment type decides the block; with no attachment type, only a message
        // type of "IMAGE" gives an image, and anything else, empty included, gives text.
        if (AppUtils.isEmpty(chatType)) {
            //Without an attachment type, fall back to the message type
            if (AppUtils.isEmpty(chat.getType())) {
                bindText(holder, chat);
            } else if (chat.getType().equalsIgnoreCase("IMAGE")) {
                bindImage(holder, chat);
            } else {
                bindText(holder, chat);
            }
        } else if (chatType.equalsIgnoreCase("TEXT")) {
            bindText(holder, chat);  //Show Text chat data
        } else if (chatType.equalsIgnoreCase("IMAGE")) {
            bindImage(holder, chat); //Show Image chat data
        } else if (chatType.equalsIgnoreCase("RECORDING")) {
            try {
                //Show Voice Recording chat data
                holder.recordingLayout.setVisibility(View.VISIBLE);

                // The holder's view type picks the folder: files the user sent are read from the
                // sent folder, files received from the received folder.
                int viewType = holder.getItemViewType();
                if (viewType == viewTypeSent) {
                    // attachmentPath throws IOException when the file name resolves outside the
                    // folder; the outer catch then logs it and the rest of the recording setup is
                    // skipped.
                    String path = attachmentPath(String.valueOf(AppUtils.getSentFolder(context, chatType)), chat);
                    File file = new File(path);

                    if (file.exists()) {
                        holder.recordingPlayer.setAudio(path);
                    } else {
                        holder.recordingPlayer.setAudio(null);
                    }
                } else if (viewType == viewTypeReceived) {

                    // A received recording is playable only once its file exists in the received
                    // folder.
                    String path = attachmentPath(String.valueOf(AppUtils.getReceivedFolder(context, chatType)), chat);
                    File file = new File(path);
                    if (file.exists()) {
                        holder.recordingPlayer.setAudio(path);
                        // A download progress of exactly 1 keeps the in-progress state even though
                        // the file exists; any other value shows the download as complete.
                        if (chat.getDownloadProgress() == 1) {
                            holder.recordingPlayer.showDownloadInProgress();
                        } else {
                            holder.recordingPlayer.showDownloadComplete();
                        }
                    } else {

                        // Without a local file the player shows a download button, gets no audio
                        // path, and shows the attachment's size where progress would go.
                        holder.recordingPlayer.showDownloadButton();
                        holder.recordingPlayer.getImgDownload().setOnClickListener(new SafeClickListener() {
                            @Override
                            public void onSafeClick(View v) {
                                holder.recordingPlayer.showDownloadStarted();
                                //Start Downloading file
                                ChatViewHolder.startDownload(holder, chat);
                            }
                        });
                        holder.recordingPlayer.setAudio(null);

                        // A size that cannot be formatted only leaves this text unset, so the rest
                        // of the binding still runs.
                        try {
                            holder.recordingPlayer.getTxtProgress().setText(AppUtils.formatFileSize(chat.getAttachmentSize()));
                        } catch (Exception ignored) {
                        }
                    }
                }

                // Starting a recording marks audio as stopped, so updatePlayback also pauses any
                // audio player that is running.
                holder.recordingPlayer.getImgPlay().setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        recordingPlaying = true;
                        audioPlaying = false;
                        updatePlayback(holder);
                    }
                });


                // Pausing only clears the flag and forwards to the player's own pause listener;
                // the player stays in recordingPlayers until updatePlayback or stopAllPlayers
                // removes it.
                holder.recordingPlayer.getImgPause().setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        recordingPlaying = false;
                        holder.recordingPlayer.getImgPauseClickListener().onClick(v);
                    }
                });

                // Seek events reach the player's own seek listener only while it has a path, so a
                // recording that was never downloaded does not react to dragging.
                holder.recordingPlayer.getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (!AppUtils.isEmpty(holder.recordingPlayer.getPath())) {
                            holder.recordingPlayer.getSeekBarListener().onProgressChanged(seekBar, progress, fromUser);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                        if (!AppUtils.isEmpty(holder.recordingPlayer.getPath())) {
                            holder.recordingPlayer.getSeekBarListener().onStartTrackingTouch(seekBar);
                        }
                        // Touching the seek bar also starts this recording through updatePlayback,
                        // stopping any other player, whether or not a path is set.
                        recordingPlaying = true;
                        audioPlaying = false;
                        updatePlayback(holder);
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                        // With no path the thumb goes back to 0, so dragging a recording that is
                        // not downloaded leaves no position behind.
                        if (!AppUtils.isEmpty(holder.recordingPlayer.getPath())) {
                            holder.recordingPlayer.getSeekBarListener().onStopTrackingTouch(seekBar);
                        } else {
                            holder.recordingPlayer.getSeekBar().setProgress(0);
                        }
                    }
                });

                // users.get may have returned null for this sender; that throws here and the catch
                // below logs it after the rest of the recording block is set.
                if (!AppUtils.isEmpty(user.getImageURL())) {
                    AppUtils.loadCircularImage(context, user.getImageURL(), holder.recordingPlayer.getVoiceUserImage());
                }

            } catch (Exception e) {
                AppUtils.logError(e);
            }
        } else if (chatType.equalsIgnoreCase("AUDIO")) {
            // Same flow as the recording block, using audioPlayer and the AUDIO folders, with the
            // flags swapped; it also shows the attachment's name.
            try {
                //Show Audio chat data
                holder.audioLayout.setVisibility(View.VISIBLE);

                int viewType = holder.getItemViewType();
                if (viewType == viewTypeSent) {
                    String path = attachmentPath(String.valueOf(AppUtils.getSentFolder(context, chatType)), chat);
                    File file = new File(path);

                    if (file.exists()) {
                        holder.audioPlayer.setAudio(path);
                    } else {
                        holder.audioPlayer.setAudio(null);
                    }
                } else if (viewType == viewTypeReceived) {

                    String path = attachmentPath(String.valueOf(AppUtils.getReceivedFolder(context, chatType)), chat);
                    File file = new File(path);
                    if (file.exists()) {
                        holder.audioPlayer.setAudio(path);
                        if (chat.getDownloadProgress() == 1) {
                            holder.audioPlayer.showDownloadInProgress();
                        } else {
                            holder.audioPlayer.showDownloadComplete();
                        }
                    } else {

                        holder.audioPlayer.showDownloadButton();
                        holder.audioPlayer.getImgDownload().setOnClickListener(new SafeClickListener() {
                            @Override
                            public void onSafeClick(View v) {
                                holder.audioPlayer.showDownloadStarted();
                                //Start Downloading file
                                ChatViewHolder.startDownload(holder, chat);
                            }
                        });
                        holder.audioPlayer.setAudio(null);

                        try {
                            holder.audioPlayer.getTxtProgress().setText(AppUtils.formatFileSize(chat.getAttachmentSize()));
                        } catch (Exception ignored) {
                        }
                    }
                }

                holder.audioPlayer.getImgPlay().setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        audioPlaying = true;
                        recordingPlaying = false;
                        updatePlayback(holder);
                    }
                });
                holder.audioPlayer.getImgPause().setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        audioPlaying = false;
                        holder.audioPlayer.getImgPauseClickListener().onClick(v);
                    }
                });

                holder.audioPlayer.getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (!AppUtils.isEmpty(holder.audioPlayer.getPath())) {
                            holder.audioPlayer.getSeekBarListener().onProgressChanged(seekBar, progress, fromUser);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                        if (!AppUtils.isEmpty(holder.audioPlayer.getPath())) {
                            holder.audioPlayer.getSeekBarListener().onStartTrackingTouch(seekBar);
                        }
                        audioPlaying = true;
                        recordingPlaying = false;
                        updatePlayback(holder);
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                        if (!AppUtils.isEmpty(holder.audioPlayer.getPath())) {
                            holder.audioPlayer.getSeekBarListener().onStopTrackingTouch(seekBar);
                        } else {
                            holder.audioPlayer.getSeekBar().setProgress(0);
                        }
                    }
                });

                // Set last, so a failure earlier in this block leaves the file name unset; this
                // block's catch does not log.
                holder.audioPlayer.setFileName(chat.getAttachmentName());

            } catch (Exception e) {
            }
        } else if (chatType.equalsIgnoreCase("DOCUMENT")) {
            // The document block has three status icons: done, download and progress; exactly one
            // is made visible below, or none when an earlier step throws.
            try {
                //Show Document chat data
                holder.documentLayout.setVisibility(View.VISIBLE);

                // All three are hidden first so that a recycled holder never shows two states
                // together.
                holder.documentDoneIcon.setVisibility(View.GONE);
                holder.documentDownloadIcon.setVisibility(View.GONE);
                holder.documentProgress.setVisibility(View.GONE);


                int viewType = holder.getItemViewType();
                // A sent document is always shown as done, without checking whether the file still
                // exists in the sent folder.
                if (viewType == viewTypeSent) {
                    holder.documentDoneIcon.setVisibility(View.VISIBLE);
                } else if (viewType == viewTypeReceived) {

                    String path = attachmentPath(String.valueOf(AppUtils.getReceivedFolder(context, chatType)), chat);
                    File file = new File(path);
                    if (file.exists()) {
                        holder.documentDoneIcon.setVisibility(View.VISIBLE);
                        holder.documentDownloadIcon.setVisibility(View.GONE);
                        holder.documentProgress.setVisibility(View.GONE);
                    } else {

                        holder.documentDoneIcon.setVisibility(View.GONE);
                        holder.documentDownloadIcon.setVisibility(View.VISIBLE);
                        holder.documentProgress.setVisibility(View.GONE);

                        // Tapping download swaps the icon for the progress bar and broadcasts the
                        // request; nothing here turns the progress off, that happens when the row
                        // is bound again and the file is found.
                        holder.documentDownloadIcon.setOnClickListener(new SafeClickListener() {
                            @Override
                            public void onSafeClick(View v) {
                                holder.documentDownloadIcon.setVisibility(View.GONE);
                                holder.documentProgress.setVisibility(View.VISIBLE);

                                //Start Downloading file
                                ChatViewHolder.startDownload(holder, chat);
                            }
                        });
                    }
                }

                // The handler reads the holder's view type again at click time and builds the path
                // from the folder of that type.
                holder.documentLayout.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {

                        int viewType = holder.getItemViewType();
                        // For a sent document, an open failure, including a path rejected by
                        // attachmentPath, is logged and shown to the user as a toast.
                        if (viewType == viewTypeSent) {
                            try {
                                String path = attachmentPath(String.valueOf(AppUtils.getSentFolder(context, chatType)), chat);
                                context.startActivity(AppUtils.createOpenFileIntent(context, path));
                            } catch (Exception e) {
                                AppUtils.logError(e);
                                Navigator.getInstance().showToastFromResource(R.string.open_file_error);
                            }
                        } else if (viewType == viewTypeReceived) {
                            // A received document opens only once downloaded; when the file is
                            // missing the tap does nothing, and errors are only logged.
                            try {
                                String path = attachmentPath(String.valueOf(AppUtils.getReceivedFolder(context, chatType)), chat);
                                File file = new File(path);
                                if (file.exists()) {
                                    context.startActivity(AppUtils.createOpenFileIntent(context, path));
                                }
                            } catch (Exception e) {
                                AppUtils.logError(e);
                            }
                        }
                    }
                });

                holder.documentName.setText(chat.getAttachmentName());

                // The type label is the file extension in upper case, e.g. "report.pdf" gives
                // "PDF".
                holder.documentType.setText(AppUtils.getFileExtension(chat.getAttachmentFileName()).toUpperCase());
                holder.documentSize.setText(AppUtils.formatFileSize(chat.getAttachmentSize()));
            } catch (Exception e) {
                AppUtils.logError(e);
            }
        } else if (chatType.equalsIgnoreCase("VIDEO")) {
            // Videos follow the document pattern, with a play icon where documents have a done
            // icon, and add a duration, a size and a thumbnail.
            try {
                //Show Video chat data
                holder.videoLayout.setVisibility(View.VISIBLE);

                holder.videoPlayIcon.setVisibility(View.GONE);
                holder.videoProgress.setVisibility(View.GONE);

                // A sent video always shows the play icon; a received one shows it only when its
                // file exists in the received folder, and shows the download icon otherwise.
                int viewType = holder.getItemViewType();
                if (viewType == viewTypeSent) {
                    try {

                        holder.videoPlayIcon.setVisibility(View.VISIBLE);
                        holder.videoDownloadIcon.setVisibility(View.GONE);
                        holder.videoProgress.setVisibility(View.GONE);

                    } catch (Exception ignored) {
                    }
                } else if (viewType == viewTypeReceived) {

                    try {
                        String path = attachmentPath(String.valueOf(AppUtils.getReceivedFolder(context, chatType)), chat);
                        if (new File(path).exists()) {

                            holder.videoPlayIcon.setVisibility(View.VISIBLE);
                            holder.videoDownloadIcon.setVisibility(View.GONE);
                            holder.videoProgress.setVisibility(View.GONE);
                        } else {
                            holder.videoPlayIcon.setVisibility(View.GONE);
                            holder.videoDownloadIcon.setVisibility(View.VISIBLE);
                            holder.videoProgress.setVisibility(View.GONE);

                            holder.videoDownloadIcon.setOnClickListener(new SafeClickListener() {
                                @Override
                                public void onSafeClick(View v) {

                                    holder.videoDownloadIcon.setVisibility(View.GONE);
                                    holder.videoProgress.setVisibility(View.VISIBLE);

                                    //Start Downloading file
                                    ChatViewHolder.startDownload(holder, chat);
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                }

                // Playing a sent video hands the file to AppUtils.openFile without an existence
                // check; a received video is opened only when the file exists.
                holder.videoPlayIcon.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {

                        int viewType = holder.getItemViewType();
                        if (viewType == viewTypeSent) {
                            try {
                                String path = attachmentPath(String.valueOf(AppUtils.getSentFolder(context, chatType)), chat);
                                File file = new File(path);
                                AppUtils.openFile(context, file);
                            } catch (Exception e) {
                                AppUtils.logError(e);
                            }
                        } else if (viewType == viewTypeReceived) {
                            try {
                                String path = attachmentPath(String.valueOf(AppUtils.getReceivedFolder(context, chatType)), chat);
                                if (new File(path).exists()) {
                                    AppUtils.openFile(context, new File(path));
                                }
                            } catch (Exception e) {
                                AppUtils.logError(e);
                            }
                        }
                    }
                });

                holder.videoDuration.setText(chat.getAttachmentDuration());
                holder.videoSize.setText(AppUtils.formatFileSize(chat.getAttachmentSize()));

                // The thumbnail is loaded from the attachment data field, not from the video file.
                AppUtils.loadImage(context, chat.getAttachmentData(), holder.videoThumbnail);

            } catch (Exception e) {
                AppUtils.logError(e);
            }
        } else if (chatType.equalsIgnoreCase("CONTACT")) {
            // The contact's display name comes from the attachment file name field, and the number
            // dialled on tap comes from the attachment duration field.
            try {
                //Show Contact chat data
                holder.contactLayout.setVisibility(View.VISIBLE);
                holder.contactName.setText(chat.getAttachmentFileName());
                holder.contactButton.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // The cast assumes the adapter was built with an Activity context; this
                        // runs at click time, outside the surrounding try.
                        AppUtils.openContacts((Activity) context);
                    }
                });

                holder.contactLayout.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        AppUtils.dialNumber(context, chat.getAttachmentDuration());
                    }
                });

            } catch (Exception e) {
                AppUtils.logError(e);
            }
        } else if (chatType.equalsIgnoreCase("LOCATION")) {
            try {

                //Show Location chat data
                holder.locationLayout.setVisibility(View.VISIBLE);
                // The attachment data holds the location as JSON, which Gson maps onto
                // LocationAddress; malformed JSON throws, and the catch logs it, leaving the
                // location block empty.
                Gson jsonMapper = new Gson();

                LocationAddress address = jsonMapper.fromJson(chat.getAttachmentData(), LocationAddress.class);
                int marginEnd = 0;
                int marginStart = 0;

                int viewType = holder.getItemViewType();
                // Sent items pass 16 as marginStart and received items pass 16 as marginEnd. Each type gets
                // exactly one of the two values set.
                if (viewType == viewTypeSent) {
                    marginStart = 16;
                } else if (viewType == viewTypeReceived) {
                    marginEnd = 16;
                }

                AppUtils.loadMapImage(context, address, marginStart, marginEnd, holder.locationMap);

                // The name line is hidden when the place has no name, so an address-only location
                // shows just the address.
                if (AppUtils.isEmpty(address.getName())) {
                    holder.locationName.setVisibility(View.GONE);
                } else {
                    holder.locationName.setVisibility(View.VISIBLE);
                    holder.locationName.setText(address.getName());
                }
                holder.locationAddress.setText(address.getAddress());
                holder.locationLayout.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        AppUtils.openLocation(context, address);
                    }
                });

            } catch (Exception e) {
                AppUtils.logError(e);
            }
        } else {
            // Attachment types that match none of the cases above fall back to the plain message
            // text.
            try {
                //Show Message chat data
                holder.messageText.setVisibility(View.VISIBLE);
                holder.messageText.setText(chat.getMessage());
            } catch (Exception e) {
                AppUtils.logError(e);
            }
        }


        //Date
        holder.dateText.setVisibility(View.GONE);
        // A date divider is shown when this message falls on a different day from the one before
        // it.
        try {

            // For the first row, position - 1 is -1, so chats.get throws and the catch below
            // decides.
            long previousDate = AppUtils.parseTimestamp(chats.get(position - 1).getDatetime());
            long currentDate = AppUtils.parseTimestamp(chat.getDatetime());

            if ((AppUtils.isDifferentDay(previousDate, currentDate))) {
                holder.dateText.setVisibility(View.VISIBLE);
                holder.dateText.setText(AppUtils.formatDate(chat.getDatetime()));
            }
        } catch (Exception e) {

            // Only the first row shows its date from the catch; for any other row, a timestamp
            // that fails to parse leaves the divider hidden.
            if (position == 0) {
                holder.dateText.setVisibility(View.VISIBLE);
                holder.dateText.setText(AppUtils.formatDate(chat.getDatetime()));
            }
        }


        //Username
        if (holder.getItemViewType() == viewTypeReceived) {
            // Sent rows keep their username text as it is; received rows show the sender's name,
            // and an unknown sender is logged through requireNonNull.
            try {
                holder.usernameText.setText(Objects.requireNonNull(user).getUsername());
            } catch (Exception e) {
                AppUtils.logError(e);
            }
        }


        //Time and status
        long timestamp = 0;
        // A datetime that fails to parse leaves the timestamp at 0, which hides the time below.
        try {
            timestamp = AppUtils.parseTimestamp(chat.getDatetime());
        } catch (Exception ignored) {

        }
        // Only a positive timestamp is shown, so 0 from a parse failure and negative values both
        // hide the time.
        if (timestamp > 0) {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(AppUtils.formatTime(timestamp));
        } else {
            holder.timeText.setVisibility(View.GONE);
        }

        // The status icon is hidden on every row.
        holder.statusIcon.setVisibility(View.GONE);

    }

    @Override
    @NonNull
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks the layout; any value other than viewTypeSent
        // inflates the received layout.
        View view = (viewType == viewTypeSent) ? LayoutInflater.from(context).inflate(R.layout.item_chat_sent, parent, false) : LayoutInflater.from(context).inflate(R.layout.item_chat_received, parent, false);
        return new ChatViewHolder(view);
    }


    /**
     * Only defers to the base class; playing players are not stopped or removed from the lists
     * here.
     */
    @Override
    public void onViewRecycled(@NonNull @NotNull ChatAdapter.ChatViewHolder holder) {
        super.onViewRecycled(holder);
    }


    /**
     * Used both for an IMAGE attachment type and for a message whose own type is IMAGE; the image
     * path, not the attachment data, is loaded and passed to the viewer.
     */
    public final void bindImage(ChatViewHolder holder, Chat chat) {
        try {
            holder.imageView.setVisibility(View.VISIBLE);
            AppUtils.loadImage(context, chat.getImgPath(), holder.imageView);
            holder.imageView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    Navigator.getInstance().openImageViewer(v, chat.getImgPath(), "");
                }
            });
        } catch (Exception e) {
            AppUtils.logError(e);
        }
    }

    /**
     * Shows the message text; the matching block was already hidden at the start of
     * onBindViewHolder.
     */
    public final void bindText(ChatViewHolder holder, Chat chat) {
        try {
            holder.messageText.setVisibility(View.VISIBLE);
            holder.messageText.setText(chat.getMessage());
        } catch (Exception e) {
            AppUtils.logError(e);
        }
    }

    /**
     * Joins the folder and the attachment file name, then checks that the canonical result lies
     * inside the canonical folder, e.g. folder "/f" with "a.mp3" gives "/f/a.mp3", while
     * "../a.mp3" resolves to "/a.mp3" and throws.
     */
    private static String attachmentPath(String folder, Chat chat) throws IOException {
        String path = folder + Constants.PATH_SEPARATOR + chat.getAttachmentFileName();
        String base = new File(folder).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        // A separator is added to the base before the prefix test, so a folder "/f" does not
        // accept a sibling such as "/fx/a.mp3".
        if (!target.startsWith(base.endsWith(File.separator) ? base : base + File.separator)) {
            throw new IOException("Attachment path outside of folder: " + path);
        }
        // The path is returned as joined, not in its canonical form.
        return path;
    }

    /**
     * Runs the audio half and then the recording half on every call, so when one flag is set the
     * other half pauses and removes any player it tracks, e.g. playing audio stops a running
     * recording.
     */
    public void updatePlayback(ChatViewHolder holder) {
        //Audio Player
        try {
            if (audioPlaying) {

                // A player with no path gets its no-file click handling instead of starting.
                if (AppUtils.isEmpty(holder.audioPlayer.getPath())) {
                    holder.audioPlayer.getImgPlayNoFileClickListener().onClick(holder.audioPlayer);
                } else {
                    // With no tracked player, this one is recorded and started.
                    if (audioPlayers.isEmpty()) {
                        audioPlayers.add(holder.audioPlayer);
                        holder.audioPlayer.getImgPlayClickListener().onClick(holder.audioPlayer);
                    } else {
                        // Another player is tracked: it is paused and removed, then callOnClick
                        // goes to the play listener bound in onBindViewHolder, whose onSafeClick
                        // sets the flags and calls this method again, where the now empty list
                        // lets this player be added and started.
                        audioPlayers.get(0).getImgPauseClickListener().onClick(holder.audioPlayer);
                        audioPlayers.remove(0);
                        holder.audioPlayer.getImgPlay().callOnClick();
                    }
                }
            } else {
                // With the flag cleared, the tracked player is paused and dropped, which is how
                // starting a recording stops a running audio file.
                if (!audioPlayers.isEmpty()) {
                    audioPlayers.get(0).getImgPauseClickListener().onClick(holder.audioPlayer);
                    audioPlayers.remove(0);
                }
            }
        } catch (Exception e) {
            AppUtils.logError(e);
        }


        //Recording Player
        try {
            // The same single-player handling as above, applied to recordingPlayers and the
            // recording views.
            if (recordingPlaying) {
                if (AppUtils.isEmpty(holder.recordingPlayer.getPath())) {
                    holder.recordingPlayer.getImgPlayNoFileClickListener().onClick(holder.recordingPlayer);
                } else {
                    if (recordingPlayers.isEmpty()) {
                        recordingPlayers.add(holder.recordingPlayer);
                        holder.recordingPlayer.getImgPlayClickListener().onClick(holder.recordingPlayer);
                    } else {
                        recordingPlayers.get(0).getImgPauseClickListener().onClick(holder.recordingPlayer);
                        recordingPlayers.remove(0);
                        holder.recordingPlayer.getImgPlay().callOnClick();
                    }
                }
            } else {

                if (!recordingPlayers.isEmpty()) {
                    recordingPlayers.get(0).getImgPauseClickListener().onClick(holder.recordingPlayer);
                    recordingPlayers.remove(0);
                }
            }
        } catch (Exception e) {
            AppUtils.logError(e);
        }
    }

    /**
     * Inner, not static, so broadcastDownload can use the adapter's context; the six views common
     * to all rows are looked up first, outside the try.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {

        public final TextView dateText;

        public final TextView messageText;

        public final TextView usernameText;

        public final ImageView statusIcon;

        public final TextView timeText;

        public final ImageView imageView;


        /**
         * Each block's views are not final, since they are assigned inside the try in the
         * constructor.
         */
        public RelativeLayout recordingLayout;

        public RecordingPlayerView recordingPlayer;


        public RelativeLayout audioLayout;

        public AudioPlayerView audioPlayer;


        public RelativeLayout documentLayout;

        public TextView documentName;

        public TextView documentSize;

        public TextView documentType;

        public ImageView documentDoneIcon;

        public ImageView documentDownloadIcon;

        public ProgressBar documentProgress;



        public RelativeLayout videoLayout;

        public ImageView videoThumbnail;

        public ImageView videoPlayIcon;

        public ImageView videoDownloadIcon;

        public ProgressBar videoProgress;

        public TextView videoDuration;

        public TextView videoSize;


        public RelativeLayout contactLayout;

        public ImageView contactIcon;

        public TextView contactName;

        public Button contactButton;


        public RelativeLayout locationLayout;

        public ImageView locationMap;

        public TextView locationName;

        public TextView locationAddress;


        /**
         * Both layouts are expected to contain every id looked up here; findViewById returns null
         * for a missing id, and binding that view later throws inside a logging catch.
         */
        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.dateText);
            messageText = itemView.findViewById(R.id.messageText);
            usernameText = itemView.findViewById(R.id.usernameText);
            statusIcon = itemView.findViewById(R.id.statusIcon);
            timeText = itemView.findViewById(R.id.timeText);
            imageView = itemView.findViewById(R.id.imageView);
            try {
                recordingLayout = itemView.findViewById(R.id.recordingLayout);
                recordingPlayer = itemView.findViewById(R.id.recordingPlayer);


                audioLayout = itemView.findViewById(R.id.audioLayout);
                audioPlayer = itemView.findViewById(R.id.audioPlayer);


                documentLayout = itemView.findViewById(R.id.documentLayout);
                documentName = itemView.findViewById(R.id.documentName);
                documentSize = itemView.findViewById(R.id.documentSize);
                documentType = itemView.findViewById(R.id.documentType);
                documentDoneIcon = itemView.findViewById(R.id.documentDoneIcon);
                documentDownloadIcon = itemView.findViewById(R.id.documentDownloadIcon);
                documentProgress = itemView.findViewById(R.id.documentProgress);


                videoLayout = itemView.findViewById(R.id.videoLayout);
                videoThumbnail = itemView.findViewById(R.id.videoThumbnail);
                videoPlayIcon = itemView.findViewById(R.id.videoPlayIcon);
                videoDownloadIcon = itemView.findViewById(R.id.videoDownloadIcon);
                videoProgress = itemView.findViewById(R.id.videoProgress);
                videoDuration = itemView.findViewById(R.id.videoDuration);
                videoSize = itemView.findViewById(R.id.videoSize);


                contactLayout = itemView.findViewById(R.id.contactLayout);
                contactIcon = itemView.findViewById(R.id.contactIcon);
                contactName = itemView.findViewById(R.id.contactName);
                contactButton = itemView.findViewById(R.id.contactButton);


                locationLayout = itemView.findViewById(R.id.locationLayout);
                locationMap = itemView.findViewById(R.id.locationMap);
                locationName = itemView.findViewById(R.id.locationName);
                locationAddress = itemView.findViewById(R.id.locationAddress);
            } catch (Exception e) {
                AppUtils.logError(e);
            }
        }

        /**
         * The single entry point the download handlers in onBindViewHolder use to ask for a file.
         */
        public static void startDownload(ChatViewHolder holder, Chat chat) {
            holder.broadcastDownload(chat);
        }


        /**
         * The request is sent only within this app through LocalBroadcastManager, under an action
         * string that a receiver must register for.
         */
        public final void broadcastDownload(Chat chat) {
            Intent intent = new Intent("com.galtetor.firebase.chat.activities.DOWNLOAD_EVENT");
            // The event carries the message and the holder's current position in the adapter,
            // which is RecyclerView.NO_POSITION if the holder is no longer bound.
            intent.putExtra("download_data", new DownloadFileEvent(chat, getAbsoluteAdapterPosition()));
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * Pauses every tracked player through its bound pause button and then empties both lists; the
     * playing flags are reset by those pause listeners.
     */
    public void stopAllPlayers() {
        if (!AppUtils.isEmpty(audioPlayers)) {
            try {
                // The pause listeners do not change the lists, so indexing while clicking visits
                // each entry once.
                for (int i = 0; i < audioPlayers.size(); i++) {
                    audioPlayers.get(i).getImgPause().callOnClick();
                }
                // Clearing after the loop means a later updatePlayback starts without any player
                // to pause.
                audioPlayers.clear();
            } catch (Exception e) {
                AppUtils.logError(e);
            }
        }

        if (!AppUtils.isEmpty(recordingPlayers)) {
            try {
                for (int i = 0; i < recordingPlayers.size(); i++) {
                    recordingPlayers.get(i).getImgPause().callOnClick();
                }
                recordingPlayers.clear();
            } catch (Exception e) {
                AppUtils.logError(e);
            }
        }
    }
}
