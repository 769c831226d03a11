package com.galmedor.facefancy.viewmodel

/** The OSS folder (under fc/) that an upload goes to, one per effect. */
enum class UploadDir(val dirName: String) {
    /**
     * These dirName strings are the folder names; changing one sends that effect's uploads to
     * another folder.
     */
    PHOTO_AGE_CHANGE("photo_age_change"),
    PHOTO_COMIC("photo_comic"),
    PHOTO_FACE_SWAP("photo_face_swap"),
    PHOTO_FACIAL_CHANGE("photo_facial_change"),
    PHOTO_FIX("photo_fix"),
    PHOTO_GENDER_CHANGE("photo_gender_change"),
    PHOTO_MATCH_FACE("photo_match_face"),
    VIDEO_FACE_SWAP("video_face_swap")
}
