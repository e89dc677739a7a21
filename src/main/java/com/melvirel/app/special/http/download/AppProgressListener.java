package com.melvirel.app.special.http.download;

/**
 * Description:下载监听接口
 */
public interface AppProgressListener {
  //开始下载
  void onStart();

  //下载进度,bytesRead是已下载完成的字节大小，contentLength是文件的总字节大小
  void update(long bytesRead, long contentLength, boolean done);

  //下载结束
  void onCompleted();

  //下载错误
  void onError(String error);
}
