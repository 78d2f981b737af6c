// Stand-in for the JieLi watch SDK (not served; no JieLi watch here): a file on the watch.
package com.jieli.jl_fatfs.model;

public class FatFile {
}
