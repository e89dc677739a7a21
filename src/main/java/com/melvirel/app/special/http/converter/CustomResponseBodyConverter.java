/*
 * Turns a Retrofit response body into the requested type with Gson. The body is read once into a
 * string. A String target gets that text as is; otherwise the text is checked for a status wrapper
 * and then parsed by the adapter for adapterType. The status check is skipped only when the text
 * holds both access_token and openid, or both nickname and openid.
 */
package com.melvirel.app.special.http.converter;

import com.google.common.base.Charsets;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.melvirel.app.special.bean.base.BaseBean;

import app.util.DebugLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Description:自定义网络请求转换类
 */

public class CustomResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  private final Gson gson;
  private final Type adapterType;
  private String TAG = CustomResponseBodyConverter.class.getSimpleName();

  CustomResponseBodyConverter(Gson gson, Type adapterType) {
    this.gson = gson;
    this.adapterType = adapterType;
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    // 返回体字符串
    String response = value.string();

    DebugLog.logError("main", "responseConvert====="+ ">" + response);


    // 如果是 String 类型，则直接返回字符串
    if ((adapterType instanceof Class) && ((Class<?>) adapterType == String.class)) {
      DebugLog.logError("main", "String.class=====>");
      return (T) response;
    }

    // 如果包含 错误状态码，则转换为异常对象并抛出
    if (!response.contains("access_token") || !response.contains("openid")) {
      if (!response.contains("nickname") || !response.contains("openid")) {
        Gson gson = new Gson();
        BaseBean baseResponse = gson.fromJson(response, BaseBean.class);
        // Any status other than 1, e.g. 0, throws Error carrying the status, the info and the raw
        // text, so the caller gets no parsed value.
        if (baseResponse.getStatus() != 1) {
          throw new com.melvirel.app.special.http.response.Error(baseResponse.getStatus(), baseResponse.getInfo(), response);
        }
      }
    }

    // The copy is turned back into bytes and read again, since the body stream can no longer be
    // read.
    TypeAdapter adapter = gson.getAdapter(TypeToken.get(adapterType));
    MediaType contentType = value.contentType();
    // Uses the Content-Type charset, falling back to UTF-8 when the header or its charset is
    // absent.
    Charset charset = contentType != null ? contentType.charset(Charsets.UTF_8) : Charsets.UTF_8;
    ByteArrayInputStream bais = new ByteArrayInputStream(response.getBytes(charset));
    InputStreamReader inputStreamReader = new InputStreamReader(bais, charset);
    JsonReader jsonReader = gson.newJsonReader(inputStreamReader);
    try {
      return (T) adapter.read(jsonReader);
    } finally {
      // Closes the body whether reading succeeds or throws.
      value.close();
    }
  }
}
