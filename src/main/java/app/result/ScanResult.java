package app.result;

import java.util.ArrayList;

import app.scan.core.FileEntry;

/**
 * One storage volume's app-cache folder scan: all per-package entries, plus the entry lists of
 * the chat and video apps that get their own result slot.
 */
public class ScanResult {
    public ArrayList<FileEntry> items;
    public ArrayList<FileEntry> pages;
    public ArrayList<FileEntry> prefetcher;
    public ArrayList<FileEntry> lock;
    public ArrayList<FileEntry> memoryMode;
    public ArrayList<FileEntry> garbage;
    public ArrayList<FileEntry> line;
    public ArrayList<FileEntry> kakao;
    public ArrayList<FileEntry> telegram;
    public ArrayList<FileEntry> viber;
    public ArrayList<FileEntry> tiktok;
    public ArrayList<FileEntry> youtube;
}
