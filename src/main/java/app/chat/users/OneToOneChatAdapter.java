/*
 * Binds the messages of one conversation to rows in a RecyclerView. getItemViewType compares each
 * sender with the signed-in user's id to pick the sent or received layout, and onCreateViewHolder
 * inflates that layout. onBindViewHolder hides every content block, shows the one for the
 * attachment type, and then sets the date header, seen mark and time. Attachment files are found
 * under sent or received folders through attachmentPath, and a missing received file gets a
 * download button that broadcasts a DownloadFileEvent. The play, pause and seek listeners share
 * two flags with updatePlayback, which keeps started players in two lists that pauseAll empties.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sylavio.emojiview.view.AXEmojiTextView;
import com.galtetor.firebase.chat.activities.R;
import com.galtetor.firebase.chat.activities.models.Chat;
import com.galtetor.firebase.chat.activities.models.DownloadFileEvent;
import com.galtetor.firebase.chat.activities.models.LocationAddress;
import com.galtetor.firebase.chat.activities.views.audiowave.AudioPlayerView;
import com.galtetor.firebase.chat.activities.views.voiceplayer.RecordingPlayerView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import chat.ui.AppUtils;
import chat.ui.Navigator;

import config.Constants;

import listeners.SafeClickListener;

/**
 * RecyclerView adapter for one conversation. Messages from the signed-in user use the sent layout
 * and all others use the received layout. Each row shows a single content block chosen by
 * attachment type.
 */
public class OneToOneChatAdapter extends RecyclerView.Adapter<OneToOneChatAdapter.ViewHolder> {

    /**
     * Used to inflate layouts, load images, resolve folders, start activities and send the local
     * broadcast, and the contact button also casts it to Activity.
     */
    public final Context context;
    /**
     * Read by getItemCount, getItemViewType and onBindViewHolder, which also reads the item before
     * each position for the date header.
     */
    public final ArrayList<Chat> chats;
    /**
     * Shown as the name on every received row.
     */
    public final String receiverName;
    /**
     * Loaded only into the avatar of received recording rows, in the same way that senderImage is
     * loaded for sent recording rows.
     */
    public final String receiverImage;
    public final String senderImage;
    /**
     * Holds the players started through updatePlayback in start order. Index 0 is always the next
     * one updatePlayback pauses.
     */
    public final ArrayList<AudioPlayerView> audioPlayers;
    /**
     * Plays the same role for recording rows that audioPlayers plays for audio rows:
     * updatePlayback adds players at the end and pauses from the front, and pauseAll empties the
     * list.
     */
    public final ArrayList<RecordingPlayerView> recordingPlayers;
    /**
     * These flags are shared by every row. The play, pause and seek listeners set them and
     * updatePlayback reads them, so they hold adapter-wide state, not per-row state.
     */
    public boolean audioActive = false;
    public boolean recordingActive = false;

    /**
     * These must stay final with constant initializers. Only then are they constant variables that
     * the switch statements below can use as case labels.
     */
    public final int viewTypeSent = 0;
    public final int viewTypeReceived = 1;

    /**
     * The parameters take senderImage before receiverImage, which is the reverse of the order the
     * fields are declared in, so callers must follow this signature.
     */
    public OneToOneChatAdapter(Context context, ArrayList<Chat> chats, String receiverName, String senderImage, String receiverImage) {
        this.context = context;
        // The caller's list is stored, not copied. Changes the caller makes appear on the next
        // notify or bind.
        this.chats = chats;
        this.receiverName = receiverName;
        this.receiverImage = receiverImage;
        this.senderImage = senderImage;
        // Both player lists start empty, and only updatePlayback adds to them.
        audioPlayers = new ArrayList<>();
        recordingPlayers = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // There is one row per chat, and the adapter adds no extra header or footer rows.
        return chats.size();
    }

    @Override
    public int getItemViewType(int position) {
        Chat chat = chats.get(position);
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // Requires a signed-in user: getCurrentUser returns null when nobody is signed in. The
        // sender id is compared without regard to case.
        if (chat.getSender().equalsIgnoreCase(firebaseUser.getUid())) {
            return viewTypeSent;
        } else {
            return viewTypeReceived;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is always replaced by one of the two inflations below, and any viewType other than
        // viewTypeSent gets the received layout.
        View view = null;

        if (viewType == viewTypeSent) {
            // attachToRoot is false because RecyclerView adds the row to parent itself, and parent
            // is still passed so that the row root's layout params are resolved against it.
            view = LayoutInflater.from(context).inflate(R.layout.chat_item_sent, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.chat_item_received, parent, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Click listeners set below capture chat and holder, not this position, so they act on the
        // chat that was bound.
        Chat chat = chats.get(position);
        // A null or empty value marks an older message, and the branch below then decides by
        // chat.getType() instead.
        String attachmentType = chat.getAttachmentType();

        // Hide every content layout before the matching one is shown
        try {
            holder.messageText.setVisibility(View.GONE);

            holder.imageView.setVisibility(View.GONE);

            holder.recordingLayout.setVisibility(View.GONE);

            holder.audioLayout.setVisibility(View.GONE);

            holder.documentLayout.setVisibility(View.GONE);

            holder.videoLayout.setVisibility(View.GONE);

            holder.contactLayout.setVisibility(View.GONE);

            holder.locationLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            // If one content view is missing, hiding stops at that view, and the views after it
            // keep whatever visibility the recycled holder left.
            AppUtils.logException(e);
        }

        // With no attachment type, the older type field decides, and only "IMAGE" there gives an
        // image. Every match is case-insensitive, and any unlisted attachment type falls through
        // to text at the end.
        if (AppUtils.isEmpty(attachmentType)) {
            // Example: a type of null or "" gives text, a type of "image" gives bindImage, and a
            // type such as "VIDEO" gives text.
            if (AppUtils.isEmpty(chat.getType())) {
                bindText(holder, chat);
            } else if (chat.getType().equalsIgnoreCase("IMAGE")) {
                bindImage(holder, chat);
            } else {
                bindText(holder, chat);
            }
        } else if (attachmentType.equalsIgnoreCase("TEXT")) {
            bindText(holder, chat);
        } else if (attachmentType.equalsIgnoreCase("IMAGE")) {
            // IMAGE attachments use the same image binding as older messages whose type is IMAGE.
            bindImage(holder, chat);
        } else if (attachmentType.equalsIgnoreCase("RECORDING")) {
            try {
                // Made visible before the switch, so the recording block still shows if a later
                // step fails.
                holder.recordingLayout.setVisibility(View.VISIBLE);
                // The holder returns the type it was created with, which matches the layout that
                // onCreateViewHolder inflated.
                switch (holder.getItemViewType()) {
                    case viewTypeSent:
                        // If attachmentPath throws, the outer catch skips the rest of this branch.
                        // The layout stays visible without the listeners below.
                        String filePath = attachmentPath(AppUtils.getSentFolderPath(context, attachmentType), chat.getAttachmentFileName());
                        File sentAudioFile = new File(filePath);
                        // File.exists decides between a playable path and no path, and a path that
                        // attachmentPath rejects never gets this far.
                        if (sentAudioFile.exists()) {
                            // With no path set, updatePlayback sends later taps to the player's
                            // no-file listener.
                            holder.recordingPlayer.setAudio(filePath);
                        } else {
                            holder.recordingPlayer.setAudio(null);
                        }
                        break;
                    case viewTypeReceived:
                        // The attachment type string is passed on with its original case, and the
                        // received folder is resolved from it.
                        String receivedFilePath = attachmentPath(AppUtils.getReceivedFolderPath(context, attachmentType), chat.getAttachmentFileName());
                        File receivedAudioFile = new File(receivedFilePath);
                        if (receivedAudioFile.exists()) {
                            holder.recordingPlayer.setAudio(receivedFilePath);

                            // A download progress of exactly 1 shows the completed state. Any
                            // other value resets the player's download indicator.
                            if (chat.getDownloadProgress() == 1) {
                                holder.recordingPlayer.showDownloadComplete();
                            } else {
                                holder.recordingPlayer.resetDownloadState();
                            }
                        } else {
                            // The download button is shown only while the received file is
                            // missing.
                            holder.recordingPlayer.showDownloadButton();
                            // The listener is replaced on every bind, so a recycled holder never
                            // fires a download for the chat it showed before.
                            holder.recordingPlayer.getImgDownload().setOnClickListener(new SafeClickListener() {
                                @Override
                                public void onSafeClick(View v) {
                                    holder.recordingPlayer.showDownloadProgress();
                                    // The broadcast carries this chat, and the player stays in its
                                    // progress state until the row is bound again.
                                    holder.sendDownloadEvent(chat);
                                }
                            });
                            // No path is set until the file arrives, so the seek listener below
                            // does not forward drags.
                            holder.recordingPlayer.setAudio(null);
                            try {
                                // A size that cannot be formatted leaves the label unchanged
                                // instead of aborting the bind.
                                holder.recordingPlayer.getTxtProgress().setText(AppUtils.formatFileSize(chat.getAttachmentSize()));
                            } catch (Exception ignored) {

                            }
                        }
                        break;
                }

                // Choosing a recording clears audioActive, so updatePlayback pauses the oldest
                // tracked audio player before handling this one.
                holder.recordingPlayer.getImgPlay().setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        recordingActive = true;
                        audioActive = false;
                        updatePlayback(holder);
                    }
                });

                // Pause clears only recordingActive, and the player stays in recordingPlayers
                // until updatePlayback or pauseAll removes it.
                holder.recordingPlayer.getImgPause().setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        recordingActive = false;
                        // Clears the flag first, then hands off to the player's own pause handler.
                        holder.recordingPlayer.getImgPauseClickListener().onClick(v);
                    }
                });

                // This listener wraps the player's own seek listener, which it gets through
                // getSeekBarListener and calls only while a path is set.
                holder.recordingPlayer.getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Seek events are forwarded only when a file is loaded. Otherwise a drag
                        // is undone when the touch ends.
                        if (!AppUtils.isEmpty(holder.recordingPlayer.getPath())) {
                            holder.recordingPlayer.getSeekBarListener().onProgressChanged(seekBar, progress, fromUser);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        if (!AppUtils.isEmpty(holder.recordingPlayer.getPath())) {
                            holder.recordingPlayer.getSeekBarListener().onStartTrackingTouch(seekBar);
                        }
                        // Touching the seek bar also starts playback, just like the play button.
                        recordingActive = true;
                        audioActive = false;
                        updatePlayback(holder);
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (!AppUtils.isEmpty(holder.recordingPlayer.getPath())) {
                            holder.recordingPlayer.getSeekBarListener().onStopTrackingTouch(seekBar);
                        } else {
                            holder.recordingPlayer.getSeekBar().setProgress(0);
                        }
                    }
                });

                // A second switch on the same view type decides which avatar the recording row
                // shows.
                switch (holder.getItemViewType()) {
                    case viewTypeSent:
                        AppUtils.loadUserImage(context, senderImage, holder.recordingPlayer.getVoiceUserImage());
                        break;
                    case viewTypeReceived:
                        AppUtils.loadUserImage(context, receiverImage, holder.recordingPlayer.getVoiceUserImage());
                        break;
                }
            } catch (Exception e) {
                // Any failure above, including a path that attachmentPath rejects, ends up here,
                // and the rest of the recording setup is skipped.
                AppUtils.logException(e);
            }
        } else if (attachmentType.equalsIgnoreCase("AUDIO")) {
            try {
                // This branch mirrors the recording branch, using audioPlayer and the audio flags,
                // and it also sets the file name at the end.
                holder.audioLayout.setVisibility(View.VISIBLE);

                switch (holder.getItemViewType()) {
                    case viewTypeSent:
                        // Audio files are resolved under the folder for the audio attachment type
                        // string, which is separate from the folder for recordings.
                        String filePath = attachmentPath(AppUtils.getSentFolderPath(context, attachmentType), chat.getAttachmentFileName());
                        File sentAudioFile = new File(filePath);
                        if (sentAudioFile.exists()) {
                            holder.audioPlayer.setAudio(filePath);
                        } else {
                            holder.audioPlayer.setAudio(null);
                        }
                        break;
                    case viewTypeReceived:
                        String receivedFilePath = attachmentPath(AppUtils.getReceivedFolderPath(context, attachmentType), chat.getAttachmentFileName());
                        File receivedAudioFile = new File(receivedFilePath);
                        if (receivedAudioFile.exists()) {
                            holder.audioPlayer.setAudio(receivedFilePath);

                            if (chat.getDownloadProgress() == 1) {
                                holder.audioPlayer.showDownloadComplete();
                            } else {
                                holder.audioPlayer.resetDownloadState();
                            }
                        } else {
                            holder.audioPlayer.showDownloadButton();
                            holder.audioPlayer.getImgDownload().setOnClickListener(new SafeClickListener() {
                                @Override
                                public void onSafeClick(View v) {
                                    // Puts the player into its progress state before broadcasting,
                                    // and the row stays in that state until it is bound again.
                                    holder.audioPlayer.showDownloadProgress();
                                    holder.sendDownloadEvent(chat);
                                }
                            });
                            holder.audioPlayer.setAudio(null);
                            try {
                                holder.audioPlayer.getTxtProgress().setText(AppUtils.formatFileSize(chat.getAttachmentSize()));
                            } catch (Exception ignored) {

                            }
                        }
                        break;
                }

                // Choosing audio clears recordingActive, so updatePlayback pauses the oldest
                // tracked recording player.
                holder.audioPlayer.getImgPlay().setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        audioActive = true;
                        recordingActive = false;
                        updatePlayback(holder);
                    }
                });

                // Clearing audioActive first means that a later updatePlayback call treats audio
                // as inactive.
                holder.audioPlayer.getImgPause().setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        audioActive = false;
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
                        // Starting a drag activates this audio player through updatePlayback,
                        // whether or not a file is loaded.
                        if (!AppUtils.isEmpty(holder.audioPlayer.getPath())) {
                            holder.audioPlayer.getSeekBarListener().onStartTrackingTouch(seekBar);
                        }
                        audioActive = true;
                        recordingActive = false;
                        updatePlayback(holder);
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (!AppUtils.isEmpty(holder.audioPlayer.getPath())) {
                            holder.audioPlayer.getSeekBarListener().onStopTrackingTouch(seekBar);
                        } else {
                            // With no file loaded, the bar goes back to 0 when the drag ends.
                            holder.audioPlayer.getSeekBar().setProgress(0);
                        }
                    }
                });

                // The display name comes from getAttachmentName, while the file on disk is found
                // through getAttachmentFileName.
                holder.audioPlayer.setFileName(chat.getAttachmentName());
            } catch (Exception ignored) {

            }
        } else if (attachmentType.equalsIgnoreCase("DOCUMENT")) {
            try {
                holder.documentLayout.setVisibility(View.VISIBLE);
                // All three document icons are reset first, so none stays visible from the item
                // this recycled holder showed before.
                holder.documentDownloadIcon.setVisibility(View.GONE);
                holder.documentProgress.setVisibility(View.GONE);
                holder.documentOpenIcon.setVisibility(View.GONE);

                switch (holder.getItemViewType()) {
                    case viewTypeSent:
                        // Sent documents show the open icon without checking that the file exists.
                        // A failed open shows the error toast at click time.
                        holder.documentOpenIcon.setVisibility(View.VISIBLE);
                        break;
                    case viewTypeReceived:
                        // Only received documents check the disk, and a missing file shows the
                        // download icon, which swaps in the progress bar when tapped and then
                        // broadcasts.
                        String filePath = attachmentPath(AppUtils.getReceivedFolderPath(context, attachmentType), chat.getAttachmentFileName());
                        File receivedFile = new File(filePath);
                        if (receivedFile.exists()) {
                            holder.documentOpenIcon.setVisibility(View.VISIBLE);
                            holder.documentDownloadIcon.setVisibility(View.GONE);
                            holder.documentProgress.setVisibility(View.GONE);
                        } else {
                            holder.documentOpenIcon.setVisibility(View.GONE);
                            holder.documentDownloadIcon.setVisibility(View.VISIBLE);
                            holder.documentProgress.setVisibility(View.GONE);
                            holder.documentDownloadIcon.setOnClickListener(new SafeClickListener() {
                                @Override
                                public void onSafeClick(View v) {
                                    holder.documentDownloadIcon.setVisibility(View.GONE);
                                    holder.documentProgress.setVisibility(View.VISIBLE);
                                    holder.sendDownloadEvent(chat);
                                }
                            });
                        }
                        break;
                }

                // A tap anywhere in the document block opens the file, whichever icon is showing.
                holder.documentLayout.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // The view type is read at click time from the holder, which keeps the
                        // type it was created with.
                        switch (holder.getItemViewType()) {
                            case viewTypeSent:
                                try {
                                    String filePath = attachmentPath(AppUtils.getSentFolderPath(context, attachmentType), chat.getAttachmentFileName());
                                    // getOpenFileIntent builds the viewing intent for the path,
                                    // and a startActivity failure reaches the catch and the toast
                                    // below.
                                    context.startActivity(AppUtils.getOpenFileIntent(context, filePath));
                                } catch (Exception e) {
                                    AppUtils.logException(e);
                                    // Shows the error_open_file string resource as a toast.
                                    Navigator.getInstance().showToastFromResource(R.string.error_open_file);
                                }
                                break;
                            case viewTypeReceived:
                                try {
                                    String filePath = attachmentPath(AppUtils.getReceivedFolderPath(context, attachmentType), chat.getAttachmentFileName());
                                    File receivedFile = new File(filePath);
                                    // A tap on a received document does nothing until the file has
                                    // been downloaded.
                                    if (receivedFile.exists()) {
                                        context.startActivity(AppUtils.getOpenFileIntent(context, filePath));
                                    }
                                } catch (Exception e) {
                                    // A received file that fails to open is only logged, without
                                    // the toast that sent files get.
                                    AppUtils.logException(e);
                                }
                                break;
                        }
                    }
                });
                holder.documentName.setText(chat.getAttachmentName());
                // The type label is the extension of the stored file name, upper-cased with the
                // default locale.
                holder.documentType.setText(AppUtils.getFileExtension(chat.getAttachmentFileName()).toUpperCase());
                // The size comes from the chat's attachment size rather than from the file on
                // disk, so it shows before the download.
                holder.documentSize.setText(AppUtils.formatFileSize(chat.getAttachmentSize()));
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        } else if (attachmentType.equalsIgnoreCase("VIDEO")) {
            try {
                holder.videoLayout.setVisibility(View.VISIBLE);
                // Only the open icon and progress are reset here. Each case below sets the
                // download icon itself.
                holder.videoOpenIcon.setVisibility(View.GONE);
                holder.videoProgress.setVisibility(View.GONE);

                switch (holder.getItemViewType()) {
                    case viewTypeSent:
                        try {
                            // Sent videos show the open icon with no file check, and the catch
                            // only keeps a missing view from ending the bind.
                            holder.videoOpenIcon.setVisibility(View.VISIBLE);
                            holder.videoDownloadIcon.setVisibility(View.GONE);
                            holder.videoProgress.setVisibility(View.GONE);
                        } catch (Exception ignored) {

                        }
                        break;
                    case viewTypeReceived:
                        // Errors while resolving the received path are ignored, which leaves the
                        // icons in the state set by the reset above.
                        try {
                            String filePath = attachmentPath(AppUtils.getReceivedFolderPath(context, attachmentType), chat.getAttachmentFileName());
                            File receivedVideoFile = new File(filePath);
                            if (receivedVideoFile.exists()) {
                                holder.videoOpenIcon.setVisibility(View.VISIBLE);
                                holder.videoDownloadIcon.setVisibility(View.GONE);
                                holder.videoProgress.setVisibility(View.GONE);
                            } else {
                                holder.videoOpenIcon.setVisibility(View.GONE);
                                holder.videoDownloadIcon.setVisibility(View.VISIBLE);
                                holder.videoProgress.setVisibility(View.GONE);
                                // A tap hides the download icon and shows progress until a later
                                // bind finds the file.
                                holder.videoDownloadIcon.setOnClickListener(new SafeClickListener() {
                                    @Override
                                    public void onSafeClick(View v) {
                                        holder.videoDownloadIcon.setVisibility(View.GONE);
                                        holder.videoProgress.setVisibility(View.VISIBLE);
                                        holder.sendDownloadEvent(chat);
                                    }
                                });
                            }
                        } catch (Exception ignored) {

                        }
                        break;
                }

                // Only the open icon starts the video, whereas for documents the whole block is
                // the tap target.
                holder.videoOpenIcon.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        switch (holder.getItemViewType()) {
                            case viewTypeSent:
                                try {
                                    // Sent videos are opened without checking that the file
                                    // exists. Failures are only logged.
                                    File sentVideoFile = new File(attachmentPath(AppUtils.getSentFolderPath(context, attachmentType), chat.getAttachmentFileName()));
                                    AppUtils.openVideo(context, sentVideoFile);
                                } catch (Exception e) {
                                    AppUtils.logException(e);
                                }
                                break;
                            case viewTypeReceived:
                                try {
                                    String filePath = attachmentPath(AppUtils.getReceivedFolderPath(context, attachmentType), chat.getAttachmentFileName());
                                    File receivedVideoFile = new File(filePath);
                                    if (receivedVideoFile.exists()) {
                                        // A received video that has not been downloaded yet
                                        // ignores the tap.
                                        AppUtils.openVideo(context, receivedVideoFile);
                                    }
                                } catch (Exception e) {
                                    AppUtils.logException(e);
                                }
                                break;
                        }
                    }
                });

                // The duration is shown as the stored string, without any formatting.
                holder.videoDuration.setText(chat.getAttachmentDuration());
                // The size is formatted from the stored attachment size by formatFileSize, as it
                // is for documents.
                holder.videoSize.setText(AppUtils.formatFileSize(chat.getAttachmentSize()));
                // The thumbnail is loaded from the attachment data field, not from the video file
                // itself.
                AppUtils.loadImage(context, chat.getAttachmentData(), holder.videoThumbnail);
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        } else if (attachmentType.equalsIgnoreCase("CONTACT")) {
            try {
                // Contact rows bind the same way for both view types.
                holder.contactLayout.setVisibility(View.VISIBLE);
                // The contact name comes from the attachment file name field.
                holder.contactName.setText(chat.getAttachmentFileName());
                holder.contactButton.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // Requires the adapter to be built with an Activity context. The cast runs
                        // at click time, outside the bind try block, so its exception is not
                        // caught there.
                        AppUtils.handleContactAction((Activity) context);
                    }
                });
                // The button and the block do different things: the button runs
                // handleContactAction, and a tap on the block opens the contact.
                holder.contactLayout.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        // The value passed to openContact is read from the attachment duration
                        // field.
                        AppUtils.openContact(context, chat.getAttachmentDuration());
                    }
                });
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        } else if (attachmentType.equalsIgnoreCase("LOCATION")) {
            try {
                holder.locationLayout.setVisibility(View.VISIBLE);

                // A new Gson is created on every location bind, and attachmentData is parsed as
                // the JSON form of a LocationAddress.
                Gson jsonMapper = new Gson();
                // A null attachmentData makes Gson return null, and address.getName() then throws
                // into the catch below, while malformed JSON throws here and goes to the same
                // catch.
                LocationAddress address = jsonMapper.fromJson(chat.getAttachmentData(), LocationAddress.class);

                // Sent rows get 16 as the start margin and received rows get 16 as the end margin.
                // Both are handed to showStaticMap.
                int marginStart = 0, marginEnd = 0;

                switch (holder.getItemViewType()) {
                    case viewTypeSent:
                        marginStart = 16;
                        marginEnd = 0;
                        break;
                    case viewTypeReceived:
                        marginStart = 0;
                        marginEnd = 16;
                        break;
                }

                // showStaticMap fills the map view from the parsed address and the margins chosen
                // above.
                AppUtils.showStaticMap(context, address, marginStart, marginEnd, holder.locationMap);
                // An empty place name hides the name line instead of leaving a blank row.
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
                        // The click captures the address parsed in this bind, so the tap opens the
                        // place of the chat that is shown now.
                        AppUtils.openLocation(context, address);
                    }
                });
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        } else {
            bindText(holder, chat);
        }

        // Hidden first because a recycled holder may still show the header of a previous item.
        holder.dateText.setVisibility(View.GONE);
        // The first item has no previous message, so its date is shown from the exception path
        try {
            // At position 0, get(-1) throws IndexOutOfBoundsException, and that exception is how
            // the first item reaches the header fallback.
            long previousDate = AppUtils.toMillis(chats.get(position - 1).getDatetime());
            long currentDate = AppUtils.toMillis(chat.getDatetime());
            if (AppUtils.isDifferentDay(previousDate, currentDate)) {
                // The header text is formatted by formatDateHeader from the current message's raw
                // datetime string.
                holder.dateText.setVisibility(View.VISIBLE);
                holder.dateText.setText(AppUtils.formatDateHeader(chat.getDatetime()));
            }
        } catch (Exception e) {
            // Only position 0 falls back to a header. A date that fails to parse on a later item
            // leaves the header hidden.
            if (position == 0) {
                holder.dateText.setVisibility(View.VISIBLE);
                holder.dateText.setText(AppUtils.formatDateHeader(chat.getDatetime()));
            }
        }

        // After the content block, sent rows may get a seen mark and received rows get the
        // receiver's name.
        switch (holder.getItemViewType()) {
            case viewTypeSent:
                // Only the last item in the list shows a seen or unseen mark, and only when the
                // current user sent it. If the last item was received, no row shows a status.
                if (position == chats.size() - 1) {
                    // Example: with five chats, only position 4 can show the mark, and positions 0
                    // to 3 hide it even if the current user sent them.
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    if (chat.isMsgseen()) {
                        holder.statusIcon.setImageResource(R.drawable.ic_msg_seen);
                    } else {
                        holder.statusIcon.setImageResource(R.drawable.ic_msg_unseen);
                    }
                } else {
                    holder.statusIcon.setVisibility(View.GONE);
                }
                break;
            case viewTypeReceived:
                // Every received row shows the same name, the one passed to the constructor.
                holder.nameText.setText(receiverName);
                holder.statusIcon.setVisibility(View.GONE);
                break;
        }

        // Stays 0 when the date cannot be parsed, and 0 or less hides the time.
        long dateTime = 0;
        try {
            // toMillis throws for a date it cannot parse, and the catch then leaves dateTime at 0.
            dateTime = AppUtils.toMillis(chat.getDatetime());
        } catch (Exception ignored) {

        }

        if (dateTime > 0) {
            holder.timeText.setVisibility(View.VISIBLE);
            // formatTime receives the parsed milliseconds, not the raw string.
            holder.timeText.setText(AppUtils.formatTime(dateTime));
        } else {
            holder.timeText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only the message text. Callers hide the other content layouts before calling this.
     */
    public final void bindText(ViewHolder holder, Chat chat) {
        try {
            // Both steps are inside the try, so a row without messageText logs the error and shows
            // no text.
            holder.messageText.setVisibility(View.VISIBLE);
            holder.messageText.setText(chat.getMessage());
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * The tap opens the same image path in the viewer, so the viewer and the thumbnail always
     * match.
     */
    public final void bindImage(ViewHolder holder, Chat chat) {
        try {
            holder.imageView.setVisibility(View.VISIBLE);
            AppUtils.loadImage(context, chat.getImgPath(), holder.imageView);
            // Replaced on every bind, so a tap always opens the image of the chat shown now.
            holder.imageView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    Navigator.getInstance().openImageViewer(v, chat.getImgPath(), "");
                }
            });
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Builds folder + separator + fileName and throws IOException unless the canonical form stays
     * inside folder. Canonicalising resolves "..", so with / as separator, folder /data/rec and
     * name ../x.mp3 give /data/x.mp3, which fails the prefix test. The unresolved path is
     * returned, not the canonical one.
     */
    private String attachmentPath(String folder, String fileName) throws IOException {
        // PATH_SEPARATOR joins the folder and name for the returned path, while File.separator is
        // used for the prefix check.
        String filePath = folder + Constants.PATH_SEPARATOR + fileName;
        // Appending "." makes getCanonicalPath resolve the folder itself, so /data/rec/. becomes
        // /data/rec and both sides of the test are canonical.
        String basePath = new File(folder + Constants.PATH_SEPARATOR + ".").getCanonicalPath();
        // The trailing separator keeps a sibling folder that shares the prefix, such as
        // /data/recordings next to /data/rec, from passing the startsWith test.
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        // Example: the name voice.mp3 gives /data/rec/voice.mp3, which starts with /data/rec/ and
        // passes, while the name .. becomes /data and throws.
        if (!new File(filePath).getCanonicalPath().startsWith(basePath)) {
            // The message contains only the file name, and callers log the exception in their own
            // catch blocks.
            throw new IOException("Attachment path outside of folder: " + fileName);
        }
        return filePath;
    }

    /**
     * Keeps one audio and one recording player going across rows. The two sections have separate
     * try blocks, so a failure in the audio part still lets the recording part run.
     */
    public void updatePlayback(ViewHolder holder) {
        // Example: tapping play on idle audio row A gives audioPlayers [A]. Tapping play on
        // recording row R then leaves audioActive false, so this section pauses A and empties the
        // list, and the section below adds R.
        try {
            if (audioActive) {
                // With no file path, the player's own no-file listener handles the tap and nothing
                // is added to the tracked list.
                if (AppUtils.isEmpty(holder.audioPlayer.getPath())) {
                    holder.audioPlayer.getImgPlayNoFileClickListener().onClick(holder.audioPlayer);
                } else if (!holder.audioPlayer.getMediaPlayer().isPlaying()) {
                    // Each started player is appended, so index 0 is always the oldest tracked one
                    // and is the one paused first.
                    audioPlayers.add(holder.audioPlayer);
                    // The player is added before its play listener runs, so it is tracked even if
                    // that listener throws.
                    holder.audioPlayer.getImgPlayClickListener().onClick(holder.audioPlayer);
                } else {
                    // When this player is already playing, the oldest tracked player is paused and
                    // dropped. Then this row's play button is clicked again, which runs the
                    // listener set in onBindViewHolder and re-enters this method.
                    audioPlayers.get(0).getImgPauseClickListener().onClick(holder.audioPlayer);
                    audioPlayers.remove(0);

                    holder.audioPlayer.getImgPlay().callOnClick();
                }
            } else {
                // Inactive means the flag was cleared or the other kind was chosen, so the oldest
                // tracked player is paused and removed.
                if (!audioPlayers.isEmpty()) {
                    // The pause listener is called with this holder's player as its view argument,
                    // not with the tracked player's own view.
                    audioPlayers.get(0).getImgPauseClickListener().onClick(holder.audioPlayer);
                    audioPlayers.remove(0);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        // This section runs on every call, so when audioActive is true, recordingActive is false
        // and the oldest tracked recording, if there is one, is paused and dropped.
        try {
            if (recordingActive) {
                if (AppUtils.isEmpty(holder.recordingPlayer.getPath())) {
                    holder.recordingPlayer.getImgPlayNoFileClickListener().onClick(holder.recordingPlayer);
                } else if (!holder.recordingPlayer.getMediaPlayer().isPlaying()) {
                    recordingPlayers.add(holder.recordingPlayer);
                    holder.recordingPlayer.getImgPlayClickListener().onClick(holder.recordingPlayer);
                } else {
                    recordingPlayers.get(0).getImgPauseClickListener().onClick(holder.recordingPlayer);
                    recordingPlayers.remove(0);

                    holder.recordingPlayer.getImgPlay().callOnClick();
                }
            } else {
                if (!recordingPlayers.isEmpty()) {
                    recordingPlayers.get(0).getImgPauseClickListener().onClick(holder.recordingPlayer);
                    recordingPlayers.remove(0);
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Clicks each tracked pause button and then empties both lists, so the next updatePlayback
     * starts with nothing tracked. The pause listeners set in onBindViewHolder also clear
     * audioActive or recordingActive.
     */
    public void pauseAll() {
        // When a list has no players, its loop is skipped.
        if (!AppUtils.isEmpty(audioPlayers)) {
            try {
                for (int i = 0; i < audioPlayers.size(); i++) {
                    // callOnClick runs the pause listener set in onBindViewHolder, which clears
                    // audioActive before the player's own pause runs.
                    audioPlayers.get(i).getImgPause().callOnClick();
                }

                // The list is cleared only after every click returns, so an exception partway
                // through the loop leaves the list unchanged.
                audioPlayers.clear();
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }

        if (!AppUtils.isEmpty(recordingPlayers)) {
            try {
                for (int i = 0; i < recordingPlayers.size(); i++) {
                    // Each call clears recordingActive through the listener set in
                    // onBindViewHolder.
                    recordingPlayers.get(i).getImgPause().callOnClick();
                }

                recordingPlayers.clear();
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
    }

    /**
     * An inner, non-static class, so that sendDownloadEvent can reach the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The six final views exist in both layouts, and the other fields are the blocks for each
         * content type.
         */
        public final TextView dateText;
        /**
         * The emoji-capable text view that bindText fills.
         */
        public final AXEmojiTextView messageText;
        public final ImageView imageView;
        public final TextView nameText;
        public final ImageView statusIcon;
        public final TextView timeText;

        //Recording Layout Views
        public RelativeLayout recordingLayout;
        /**
         * The player views provide the play, pause, seek and download views that onBindViewHolder
         * wires up.
         */
        public RecordingPlayerView recordingPlayer;

        //Audio Layout Views
        public RelativeLayout audioLayout;
        public AudioPlayerView audioPlayer;

        //Document Layout Views
        public RelativeLayout documentLayout;
        public TextView documentName;
        public TextView documentSize;
        public TextView documentType;
        public ImageView documentOpenIcon;
        public ImageView documentDownloadIcon;
        public ProgressBar documentProgress;

        //Video Layout Views
        public RelativeLayout videoLayout;
        public ImageView videoThumbnail;
        public ImageView videoOpenIcon;
        public ImageView videoDownloadIcon;
        public ProgressBar videoProgress;
        public TextView videoDuration;
        public TextView videoSize;

        //Contact Layout Views
        public RelativeLayout contactLayout;
        public ImageView contactIcon;
        public TextView contactName;
        /**
         * contactButton runs handleContactAction, while the rest of the contact block opens the
         * contact.
         */
        public Button contactButton;

        //Location Layout Views
        public RelativeLayout locationLayout;
        /**
         * The image view that showStaticMap draws the map into.
         */
        public ImageView locationMap;
        public TextView locationName;
        public TextView locationAddress;

        /**
         * The six final fields are assigned outside the try because a final field must be
         * definitely assigned when the constructor ends. findViewById returns null for an id that
         * a layout lacks, and both the sent and received layouts are read through these same ids.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.date_text);
            messageText = itemView.findViewById(R.id.message_text);
            imageView = itemView.findViewById(R.id.chat_image);
            nameText = itemView.findViewById(R.id.name_text);
            statusIcon = itemView.findViewById(R.id.status_icon);
            timeText = itemView.findViewById(R.id.time_text);

            //Recording Layout Views
            try {
                recordingLayout = itemView.findViewById(R.id.recording_layout);
                recordingPlayer = itemView.findViewById(R.id.recording_player);

                //Audio Layout Views
                audioLayout = itemView.findViewById(R.id.audio_layout);
                audioPlayer = itemView.findViewById(R.id.audio_player);

                //Document Layout Views
                documentLayout = itemView.findViewById(R.id.document_layout);
                documentName = itemView.findViewById(R.id.document_name);
                documentSize = itemView.findViewById(R.id.document_size);
                documentType = itemView.findViewById(R.id.document_type);
                documentOpenIcon = itemView.findViewById(R.id.document_open_icon);
                documentDownloadIcon = itemView.findViewById(R.id.document_download_icon);
                documentProgress = itemView.findViewById(R.id.document_progress);

                //Video Layout Views
                videoLayout = itemView.findViewById(R.id.video_layout);
                videoThumbnail = itemView.findViewById(R.id.video_thumbnail);
                videoOpenIcon = itemView.findViewById(R.id.video_play_icon);
                videoDownloadIcon = itemView.findViewById(R.id.video_download_icon);
                videoProgress = itemView.findViewById(R.id.video_progress);
                videoDuration = itemView.findViewById(R.id.video_duration);
                videoSize = itemView.findViewById(R.id.video_size);

                //Contact Layout Views
                contactLayout = itemView.findViewById(R.id.contact_layout);
                contactIcon = itemView.findViewById(R.id.contact_icon);
                contactName = itemView.findViewById(R.id.contact_name);
                contactButton = itemView.findViewById(R.id.contact_button);

                //Location Layout Views
                locationLayout = itemView.findViewById(R.id.location_layout);
                locationMap = itemView.findViewById(R.id.location_map);
                locationName = itemView.findViewById(R.id.location_name);
                locationAddress = itemView.findViewById(R.id.location_address);
            } catch (Exception e) {
                // A view whose class does not match its field type fails the cast on assignment,
                // and that field and every later one stay null.
                AppUtils.logException(e);
            }
        }

        // Broadcasts a request to download this message's attachment
        private void sendDownloadEvent(Chat chat) {
            try {
                // Any receiver must register this exact action string and read the event from the
                // "download_data" extra.
                Intent intent = new Intent("com.galtetor.firebase.chat.activities.DOWNLOAD_EVENT");
                // The position is read when the click happens, not when the row was bound.
                // RecyclerView returns NO_POSITION (-1) if the holder is no longer bound to an
                // adapter.
                DownloadFileEvent downloadFileEvent = new DownloadFileEvent(chat, getAbsoluteAdapterPosition());
                // Receivers read the event back from the intent under this same extra key.
                intent.putExtra("download_data", downloadFileEvent);
                // LocalBroadcastManager delivers only to receivers registered with it inside this
                // app process.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            } catch (Exception e) {
                // A failure to build or send the broadcast is only logged, and the row keeps
                // showing progress.
                AppUtils.logException(e);
            }
        }
    }
}
