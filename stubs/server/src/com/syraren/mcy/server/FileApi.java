/*
 * Stand-in for the app's backend (com.syraren.mcy.server): FileApi.
 * Plain Java on 127.0.0.1 with its state in memory; own code written from the app's calls.
 */
package com.syraren.mcy.server;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;

/**
 * Backend stand-in, file upload: keeps the multipart field "file" in memory and serves it back
 * at /files/NAME, the address it answers (FileInfo), so the app's image loading shows it.
 */
final class FileApi {
    private FileApi() {
    }

    static void register(BackendServer server) {
        Store store = server.getStore();

        server.handle("/user/FlieUpload", request -> {
            request.requireParent();
            byte[] file = request.files.get("file");
            if (file == null || file.length == 0) {
                throw ApiException.input("请选择要上传的文件");
            }
            String name = "F" + store.nextId() + ".jpg";
            store.files.put(name, file);
            JSONObject o = new JSONObject(true);
            o.put("bigUrl", request.baseUrl + "/files/" + name);
            o.put("smallURL", request.baseUrl + "/files/" + name);
            o.put("updateTime", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            return o;
        });
    }
}
