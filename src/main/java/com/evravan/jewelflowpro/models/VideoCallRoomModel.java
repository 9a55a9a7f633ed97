/*
 * Carries twelve string fields that describe a video call room, its authority, one participant, an
 * access token and the call's action, type and status, and exposes each through a getter and
 * setter. It implements Parcelable, so an instance can be flattened into a Parcel and rebuilt from
 * it. writeToParcel writes the fields in one fixed order, and CREATOR rebuilds an instance through
 * the Parcel constructor, which reads them back in that same order.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoCallRoomModel implements Parcelable {

    /**
     * Every field is a nullable String; Parcel.writeString and readString carry null through
     * unchanged, so a field left unset stays null after a round trip.
     */
    private String room_id, room_code, room_name;
    private String room_authority_user_id, room_authority_identity;
    private String participant_id, participant_identity, participant_type, access_token;
    private String action, call_type, room_status;

    /**
     * Leaves all twelve fields null; callers are expected to fill them through the setters.
     */
    public VideoCallRoomModel() {
    }

    /**
     * Reads strings positionally, mirroring writeToParcel exactly. A new field must be added at
     * the same position in both methods. If one side gains a field the other lacks, every later
     * value shifts, and room_status, for example, would receive the wrong string.
     */
    protected VideoCallRoomModel(Parcel in) {
        room_id=in.readString();
        room_code=in. readString();
        room_name=in. readString();

        room_authority_user_id=in. readString();
        room_authority_identity=in.readString();
        participant_id=in. readString();
        participant_identity=in. readString();
        participant_type=in. readString();
        access_token=in. readString();
        action=in. readString();
        call_type=in. readString();
        room_status=in. readString();
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_code() {
        return room_code;
    }

    public void setRoom_code(String room_code) {
        this.room_code = room_code;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getRoom_authority_user_id() {
        return room_authority_user_id;
    }

    public void setRoom_authority_user_id(String room_authority_user_id) {
        this.room_authority_user_id = room_authority_user_id;
    }

    public String getRoom_authority_identity() {
        return room_authority_identity;
    }

    public void setRoom_authority_identity(String room_authority_identity) {
        this.room_authority_identity = room_authority_identity;
    }

    public String getParticipant_id() {
        return participant_id;
    }

    public void setParticipant_id(String participant_id) {
        this.participant_id = participant_id;
    }

    public String getParticipant_identity() {
        return participant_identity;
    }

    public void setParticipant_identity(String participant_identity) {
        this.participant_identity = participant_identity;
    }

    public String getParticipant_type() {
        return participant_type;
    }

    public void setParticipant_type(String participant_type) {
        this.participant_type = participant_type;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCall_type() {
        return call_type;
    }

    public void setCall_type(String call_type) {
        this.call_type = call_type;
    }

    public String getRoom_status() {
        return room_status;
    }

    public void setRoom_status(String room_status) {
        this.room_status = room_status;
    }

    /**
     * Android looks this static field up by the name CREATOR to unmarshal the type.
     * createFromParcel delegates to the protected Parcel constructor, and newArray returns an
     * array whose slots are all null.
     */
    public static final Creator<VideoCallRoomModel> CREATOR = new Creator<VideoCallRoomModel>() {
        @Override
        public VideoCallRoomModel createFromParcel(Parcel in) {
            return new VideoCallRoomModel(in);
        }

        @Override
        public VideoCallRoomModel[] newArray(int size) {
            return new VideoCallRoomModel[size];
        }
    };

    /**
     * The flags argument is ignored, because plain strings need no write-mode handling. The order
     * of the writes below is the contract the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(room_id);
        dest.writeString(room_code);
        dest.writeString(room_name);

        dest.writeString(room_authority_user_id);
        dest.writeString(room_authority_identity);
        dest.writeString(participant_id);
        dest.writeString(participant_identity);
        dest.writeString(participant_type);
        dest.writeString(access_token);
        dest.writeString(action);
        dest.writeString(call_type);
        dest.writeString(room_status);

    }

    /**
     * All fields are strings, so there is no file descriptor or other special object to report,
     * and zero is the correct value.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
