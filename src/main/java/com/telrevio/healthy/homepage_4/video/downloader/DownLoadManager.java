package com.telrevio.healthy.homepage_4.video.downloader;

/**
 * Stands in for the video downloader's task manager, which the tree does not hold. BaseService
 * hands it out (getDownLoadManager); its task members come with DownVideoActivity, its only user.
 */
public class DownLoadManager {
}
