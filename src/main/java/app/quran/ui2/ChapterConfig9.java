/*
 * Sets up a PageConfig page for sura 92 that starts at ayat 0 and covers 21 ayat, with a new load
 * task and download listener on each call.
 */
package app.quran.ui2;

 public class ChapterConfig9 extends PageConfig {

     @Override
     public LoadAyatTask createLoadTask() {
       return new LoadAyatTask();
     }

     @Override
     public int getSuraNumber() {
      return 92 ;
 }

     @Override
     public DownloadListener createDownloadListener() {
        return new DownloadListener();
     }

     @Override
     public int getStartAyat() {
    return 0 ;
     }

     @Override
     public int getAyatCount() {
  return 21 ;
  }
 }
