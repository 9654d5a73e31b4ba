/*
 * Holds one answer to a question together with two player counts. No constructor or setter assigns
 * the fields inside this class, so they keep their defaults unless they are filled from outside
 * it.
 */
package com.garrilin.streannott.inside_game.model;

import java.util.Objects;

/**
 * An answer to a game question, with the player counts the server reports with it. Answers are
 * equal when their ids are, so a submitted answer can be checked against the correct one.
 */
public class Answer {
    private String id;
    private String text;
    private int inGameUsers;
    private int onlineUsers;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Answer)) {
            return false;
        }
        // Only id is compared; the text and the counts are ignored. Two answers with null ids are
        // equal.
        return Objects.equals(id, ((Answer) o).id);
    }

    @Override
    public int hashCode() {
        // Hashing on id alone matches equals, so answers behave consistently as keys in hash-based
        // collections.
        return Objects.hashCode(id);
    }

    public String getId() {
        return id;
    }

    public int getInGameUsers() {
        return inGameUsers;
    }

    public int getOnlineUsers() {
        return onlineUsers;
    }

    public String getText() {
        return text;
    }
}
