/*
 * Handles incoming binder transactions for map event listeners. The transactionCode set at
 * construction picks a branch, and the call code i picks the event within that branch. A typical
 * branch reads any binder argument from the request parcel and wraps it in a local or proxy
 * delegate. It then calls finishRead, forwards the event to a listener, to the host's nodes or to
 * the camera binding, and writes a no-exception reply. Marker and my-location clicks also reply
 * with a consumed flag, and info-window requests reply with a wrapped view. Camera branches update
 * the shared cameraState that other code observes.
 */
package unnamed

import android.os.Parcel
import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

import androidx.compose.ui.platform.ComposeView

import com.google.android.gms.maps.model.CameraPosition

/**
 * Binder stub shared by the map listeners; [transactionCode] selects which listener the incoming call belongs to.
 */
abstract class StubTransactionHandler(s: String, val transactionCode: Int) : RemoteBinderStub(s) {
    /**
     * A subclass must pass the transactionCode that matches its own type, because each branch
     * casts this to that type. The parameter i is the caller's call code, parcel is the request
     * and parcel1 is the reply. Returning false marks the call code as unhandled, and the reply is
     * left untouched.
     */
    final override fun dispatchTransaction(i: Int, parcel: Parcel, parcel1: Parcel): Boolean {
        when (transactionCode) {
            0 -> {
                // Call code 1 carries no arguments, so nothing is read from the parcel before the
                // listener runs.
                if (i == 1) {
                    (this as IndoorStateChangeStub).listener.onIndoorBuildingFocused()
                } else if (i == 2) {
                    val iIndoorBuildingDelegateInterface: IndoorBuildingDelegate?
                    val binder = parcel.readStrongBinder()
                    // A null binder in the request becomes a null delegate, which is still wrapped
                    // in an IndoorBuilding.
                    if (binder == null) {
                        iIndoorBuildingDelegateInterface = null
                    } else {
                        // queryLocalInterface returns the delegate object itself when it lives in
                        // this process. Otherwise the proxy marshals each call across the binder.
                        val iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate")
                        iIndoorBuildingDelegateInterface = if (iInterface is IndoorBuildingDelegate) {
                            iInterface
                        } else {
                            IndoorBuildingDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate")
                        }
                    }
                    // Marks the request fully read before the listener runs, and this happens
                    // after the last argument is taken.
                    ParcelHelper.finishRead(parcel)
                    (this as IndoorStateChangeStub).listener.onIndoorLevelActivated(IndoorBuilding(iIndoorBuildingDelegateInterface))
                } else {
                    return false
                }
                // The reply header is written only after the listener returns. If the listener
                // throws, no reply is written.
                parcel1.writeNoException()
                return true
            }

            1 -> {
                // Branches 1 to 3 accept only call code 1 and read one marker binder.
                if (i != 1) {
                    return false
                }
                val marker = MapMarker(MarkerDelegateStub.asInterface(parcel.readStrongBinder()))
                ParcelHelper.finishRead(parcel)
                val host = (((this as InfoWindowClickStub).listener as InfoWindowClickHandler).host as MapNodeHost)
                // A MarkerNode reacts only when its marker equals the incoming one, while a
                // MapClickListenersNode sees every marker. The walk stops at the first handler
                // that returns true, so later nodes never see the event. A null handler counts as
                // not consuming it.
                for (node in host.nodes) {
                    if (node is MarkerNode && node.marker == marker) {
                        if (node.onInfoWindowClick?.invoke(marker) == true) break
                    } else if (node is MapClickListenersNode) {
                        if (node.onInfoWindowClick.value?.invoke(marker) == true) break
                    }
                }
                parcel1.writeNoException()
                return true
            }

            2 -> {
                if (i != 1) {
                    return false
                }
                val marker = MapMarker(MarkerDelegateStub.asInterface(parcel.readStrongBinder()))
                ParcelHelper.finishRead(parcel)
                // Walks the nodes in the same way as the click branch but uses the long-click
                // handlers.
                val host = ((this as InfoWindowLongClickStub).listener as InfoWindowLongClickHandler).host
                for (node in host.nodes) {
                    if (node is MarkerNode && node.marker == marker) {
                        if (node.onInfoWindowLongClick?.invoke(marker) == true) break
                    } else if (node is MapClickListenersNode) {
                        if (node.onInfoWindowLongClick.value?.invoke(marker) == true) break
                    }
                }
                parcel1.writeNoException()
                return true
            }

            3 -> {
                if (i != 1) {
                    return false
                }
                val marker = MapMarker(MarkerDelegateStub.asInterface(parcel.readStrongBinder()))
                ParcelHelper.finishRead(parcel)
                // Walks the nodes in the same way for window-close events.
                val host = ((this as InfoWindowCloseStub).listener as InfoWindowCloseHandler).host
                for (node in host.nodes) {
                    if (node is MarkerNode && node.marker == marker) {
                        if (node.onInfoWindowClose?.invoke(marker) == true) break
                    } else if (node is MapClickListenersNode) {
                        if (node.onInfoWindowClose.value?.invoke(marker) == true) break
                    }
                }
                parcel1.writeNoException()
                return true
            }

            4 -> {
                // Map-loaded carries no arguments and replies with just the no-exception header.
                if (i == 1) {
                    (this as MapLoadedStub).listener.onMapLoaded()
                    parcel1.writeNoException()
                    return true
                }
                return false
            }

            5 -> {
                if (i != 1) {
                    return false
                }
                val marker = MapMarker(MarkerDelegateStub.asInterface(parcel.readStrongBinder()))
                ParcelHelper.finishRead(parcel)
                val host = ((this as MarkerClickStub).listener as MarkerClickHandler).host as MapNodeHost
                // any stops at the first node whose handler returns true, which matches the break
                // in the other loops, and its result becomes the consumed flag.
                val value = host.nodes.any { node ->
                    if (node is MarkerNode && node.marker == marker) {
                        node.onMarkerClick?.invoke(marker) == true
                    } else if (node is MapClickListenersNode) {
                        node.onMarkerClick.value?.invoke(marker) == true
                    } else {
                        false
                    }
                }
                parcel1.writeNoException()
                // Boolean.compareTo(false) gives 1 for true and 0 for false, so the caller reads 1
                // when some handler consumed the click.
                parcel1.writeInt(value.compareTo(false))
                return true
            }

            6 -> {
                // Call code 2 is a drag step, 1 is drag start and 3 is drag end. Each one reads a
                // marker, finishes the read, notifies the listener and replies.
                if (i == 2) {
                    val marker = MapMarker(MarkerDelegateStub.asInterface(parcel.readStrongBinder()))
                    ParcelHelper.finishRead(parcel)
                    (this as MarkerDragStub).listener.onMarkerDrag(marker)
                    parcel1.writeNoException()
                    return true
                }
                if (i == 1) {
                    val marker = MapMarker(MarkerDelegateStub.asInterface(parcel.readStrongBinder()))
                    ParcelHelper.finishRead(parcel)
                    (this as MarkerDragStub).listener.onMarkerDragStart(marker)
                    parcel1.writeNoException()
                    return true
                }
                if (i == 3) {
                    val marker = MapMarker(MarkerDelegateStub.asInterface(parcel.readStrongBinder()))
                    ParcelHelper.finishRead(parcel)
                    (this as MarkerDragStub).listener.onMarkerDragEnd(marker)
                    parcel1.writeNoException()
                    return true
                }
                return false
            }

            7 -> {
                if (i == 1) {
                    // The listener's boolean is sent back as 1 or 0 in the same way as the marker
                    // click result.
                    val value = (this as MyLocationButtonClickStub).listener.onMyLocationButtonClick()
                    parcel1.writeNoException()
                    parcel1.writeInt(value.compareTo(false))
                    return true
                }
                return false
            }

            8 -> {
                if (i != 1) {
                    return false
                }
                val binder = parcel.readStrongBinder()
                // Unwraps the polygon binder in the same way as the indoor building: a null binder
                // becomes null, a local object is used directly and anything else gets a proxy.
                val polygonDelegate: PolygonDelegate? = if (binder == null) {
                    null
                } else {
                    val iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate")
                    if (iInterface is PolygonDelegate) {
                        iInterface
                    } else {
                        PolygonDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IPolygonDelegate")
                    }
                }
                ParcelHelper.finishRead(parcel)
                val polygon = MapPolygon(polygonDelegate)
                val host = ((this as PolygonClickStub).listener as PolygonClickHandler).host as MapNodeHost
                for (node in host.nodes) {
                    if (node is PolygonNode && polygon == null) {
                        continue
                    }
                    // Only MapClickListenersNode handlers receive the polygon, and the walk stops
                    // at the first one that returns true.
                    if (node is MapClickListenersNode && node.onPolygonClick.value?.invoke(polygon) == true) {
                        break
                    }
                }
                parcel1.writeNoException()
                return true
            }

            9 -> {
                if (i != 1) {
                    return false
                }
                val binder = parcel.readStrongBinder()
                // Unwraps the polyline binder the same way as the polygon branch.
                val polylineDelegate: PolylineDelegate? = if (binder == null) {
                    null
                } else {
                    val iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate")
                    if (iInterface is PolylineDelegate) {
                        iInterface
                    } else {
                        PolylineDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate")
                    }
                }
                ParcelHelper.finishRead(parcel)
                val polyline = MapPolyline(polylineDelegate)
                val host = ((this as PolylineClickStub).listener as PolylineClickHandler).host as MapNodeHost
                for (node in host.nodes) {
                    if (node is PolylineNode && polyline == null) {
                        continue
                    }
                    // The polyline is offered to the click-listener nodes in turn until one
                    // returns true.
                    if (node is MapClickListenersNode && node.onPolylineClick.value?.invoke(polyline) == true) {
                        break
                    }
                }
                parcel1.writeNoException()
                return true
            }

            10 -> {
                // Call code 1 asks for the whole info window and code 2 asks only for its
                // contents. Any other code returns false.
                if (i == 1) {
                    val marker = MapMarker(MarkerDelegateStub.asInterface(parcel.readStrongBinder()))
                    ParcelHelper.finishRead(parcel)
                    // The adapter may return null. The result is wrapped either way and written as
                    // an interface after the no-exception header, because the caller reads the
                    // exception header before the payload.
                    val value: ComposeView? = (this as InfoWindowAdapterStub).adapter.getInfoWindow(marker)
                    val wrapper = ViewWrapper(value)
                    parcel1.writeNoException()
                    ParcelHelper.writeInterface(parcel1, wrapper)
                } else {
                    if (i != 2) {
                        return false
                    }
                    val marker = MapMarker(MarkerDelegateStub.asInterface(parcel.readStrongBinder()))
                    ParcelHelper.finishRead(parcel)
                    val value: ComposeView? = (this as InfoWindowAdapterStub).adapter.getInfoContents(marker)
                    val wrapper = ViewWrapper(value)
                    parcel1.writeNoException()
                    ParcelHelper.writeInterface(parcel1, wrapper)
                }

                return true
            }

            11 -> {
                if (i != 1) {
                    return false
                }
                val cameraBinding = (((this as CameraIdleStub).listener as CameraIdleHandler).owner as MapCameraBinding)
                // isMoving is cleared before the position is fetched. If the fetch throws, the
                // state already shows the camera as stopped.
                cameraBinding.cameraState.isMoving.value = false

                // An idle event stores the final camera position, fetched from the map delegate
                // rather than read from the request parcel.
                val store = cameraBinding.cameraState
                val position: CameraPosition = try {
                    cameraBinding.map.delegate.getCameraPosition()
                } catch (e: RemoteException) {
                    // The RemoteException is rethrown as RuntimeRemoteException, so no reply is
                    // written and the position stays unchanged.
                    throw RuntimeRemoteException(e)
                }
                store.position.value = position
                parcel1.writeNoException()
                return true
            }

            12 -> {
                if (i != 1) {
                    return false
                }
                val cameraBinding = (((this as CameraMoveCanceledStub).listener as CameraMoveCanceledHandler).owner as MapCameraBinding)
                // A cancelled move clears isMoving and leaves the stored position as it was.
                cameraBinding.cameraState.isMoving.value = false
                parcel1.writeNoException()
                return true
            }

            13 -> {
                if (i != 1) {
                    return false
                }
                // Each move event refreshes the stored position and does not touch isMoving. A
                // RemoteException is rethrown before any reply is written, as in the idle branch.
                val cameraBinding = (((this as CameraMoveStub).listener as CameraMoveHandler).owner as MapCameraBinding)
                val store = cameraBinding.cameraState
                val position: CameraPosition = try {
                    cameraBinding.map.delegate.getCameraPosition()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                store.position.value = position
                parcel1.writeNoException()
                return true
            }

            14 -> {
                if (i != 1) {
                    return false
                }
                // The request carries the start reason as an int, which is read before finishRead.
                val readInt = parcel.readInt()
                ParcelHelper.finishRead(parcel)
                val cameraBinding = (((this as CameraMoveStartedStub).listener as CameraMoveStartedHandler).owner as MapCameraBinding)
                // The int is matched against each reason's value, and a number that no entry
                // carries becomes UNKNOWN.
                cameraBinding.cameraState.moveStartedReason.value = CameraMoveStartedReason.values().find { it.value == readInt } ?: CameraMoveStartedReason.UNKNOWN
                // The reason is stored before isMoving turns true.
                cameraBinding.cameraState.isMoving.value = true
                parcel1.writeNoException()
                return true
            }

            15 -> {
                if (i != 1) {
                    return false
                }
                val binder = parcel.readStrongBinder()
                // Unwraps the circle binder the same way as the polygon branch.
                val circleDelegate: CircleDelegate? = if (binder == null) {
                    null
                } else {
                    val iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate")
                    if (iInterface is CircleDelegate) {
                        iInterface
                    } else {
                        CircleDelegateProxy(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate")
                    }
                }
                ParcelHelper.finishRead(parcel)
                val circle = MapCircle(circleDelegate)
                val host = ((this as CircleClickStub).listener as CircleClickHandler).host as MapNodeHost
                for (node in host.nodes) {
                    if (node is CircleNode && circle == null) {
                        continue
                    }
                    // The circle is offered to the click-listener nodes until one returns true.
                    if (node is MapClickListenersNode && node.onCircleClick.value?.invoke(circle) == true) {
                        break
                    }
                }
                parcel1.writeNoException()
                return true
            }

            else -> {
                // Every transactionCode outside 0 to 15 is handled here as a ground overlay click,
                // so a subclass of any other type with such a code would fail the cast below.
                if (i != 1) {
                    return false
                }
                val binder = parcel.readStrongBinder()
                val groundOverlayDelegate: GroundOverlayDelegate? = if (binder == null) {
                    null
                } else {
                    val iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate")
                    if (iInterface is GroundOverlayDelegate) {
                        iInterface
                    } else {
                        GroundOverlayDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate")
                    }
                }
                ParcelHelper.finishRead(parcel)
                // Wraps the possibly null delegate and offers the result to the click-listener
                // nodes, stopping at the first handler that returns true.
                val groundOverlay = MapGroundOverlay(groundOverlayDelegate)
                val host = ((this as GroundOverlayClickStub).listener as GroundOverlayClickHandler).host as MapNodeHost

                for (node in host.nodes) {
                    if (node is GroundOverlayNode && groundOverlay == null) {
                        continue
                    }
                    if (node is MapClickListenersNode && node.onGroundOverlayClick.value?.invoke(groundOverlay) == true) {
                        break
                    }
                }
                parcel1.writeNoException()
                return true
            }
        }
    }
}
