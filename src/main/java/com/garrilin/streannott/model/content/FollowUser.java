package com.garrilin.streannott.model.content;

/**
 * Answer of the follow and unfollow requests for an Inside Live user.
 */
public class FollowUser {
}
