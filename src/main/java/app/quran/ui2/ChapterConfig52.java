package app.quran.ui2;

 /**
  * Page settings for sura 101: starts at index 0 and holds 11 ayat.
  */
 public class ChapterConfig52 extends PageConfig {

     @Override
     public Footer createLoadTask() {
       return new Footer();
     }

     @Override
     public int getSuraNumber() {
      return 101 ;
 }

     @Override
     public Header createDownloadListener() {
        return new Header();
     }

     @Override
     public int getStartAyat() {
    return 0 ;
     }

     @Override
     public int getAyatCount() {
  return 11 ;
  }
 }
