// Stands in for the Baidu map SDK (com.baidu.mapapi): plain stand-in (the map host is not rebuilt).
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
