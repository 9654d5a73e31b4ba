package com.zalvomex.exo2player.interfaces;

import com.zalvomex.exo2player.model.TritonInfo;

/**
 * What a Triton station screen asks of its host: the song now playing (getTritonInfo, answered
 * through updateTritonInfo), liking or disliking that song, and runtime permissions.
 */
public interface TritonInfoCallback {

    void getTritonInfo();

    void updateTritonInfo(TritonInfo tritonInfo);

    void like();

    void dislike();

    void requestPermissions(String[] permissions);
}
