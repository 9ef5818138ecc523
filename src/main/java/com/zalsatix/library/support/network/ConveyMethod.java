package com.zalsatix.library.support.network;

/**
 * Convey treats only GET and DELETE as bodiless. Any other constant is sent with a JSON body.
 */
public enum ConveyMethod {
    GET, //BODY 데이터를 URL 파라미터로 합쳐서 보냄
    POST, //BODY 데이터 JSON타입으로 담아서 보내기 가능.
    PUT, //BODY 데이터 JSON타입으로 담아서 보내기 가능.
    DELETE, //BODY 데이터를 URL 파라미터로 합쳐서 보냄
}
