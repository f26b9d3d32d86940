/*
 * Holds string pieces that callers join into Realtime Database paths.
 */
package config;

/**
 * Realtime Database path pieces. Group membership is kept under
 * MembersGroups/&lt;uid&gt;/groupsIn/&lt;groupId&gt;, and a conversation under Chats_v2/&lt;me&gt;/&lt;other&gt;.
 */
public final class Constants {

    public static final String PATH_SEPARATOR = "/";
    /**
     * SEPARATOR and USER_KEY_SEPARATOR are the same "/" under other names, as is
     * MEMBER_KEY_SEPARATOR for MEMBER_SEPARATOR.
     */
    public static final String SEPARATOR = PATH_SEPARATOR;
    public static final String USER_KEY_SEPARATOR = PATH_SEPARATOR;

    /** Joins a member id and a group id: &lt;uid&gt;/groupsIn/&lt;groupId&gt;. */
    public static final String MEMBER_SEPARATOR = "/groupsIn/";
    public static final String MEMBER_KEY_SEPARATOR = MEMBER_SEPARATOR;

    /** MembersGroups/&lt;uid&gt;/groupsIn: the ids of the groups a user belongs to. */
    public static final String USER_GROUPS_PATH_START = "MembersGroups/";
    /**
     * For example, USER_GROUPS_PATH_START + "u1" + USER_GROUPS_PATH_END gives
     * MembersGroups/u1/groupsIn.
     */
    public static final String USER_GROUPS_PATH_END = "/groupsIn";

    /**
     * No instances are made; only the constants are used.
     */
    private Constants() {
    }
}
