/*
 * Consumer handed to the room dialog. It unboxes the Integer it receives and passes it to
 * IndoorComponent.selectRoomAt as an index into the rooms list.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Consumer;

final class RoomSelectConsumer implements Consumer {

  private final IndoorComponent indoorComponent;

  private RoomSelectConsumer(IndoorComponent indoorComponent) {
    this.indoorComponent = indoorComponent;
  }

  public static Consumer create(IndoorComponent indoorComponent) {
    return new RoomSelectConsumer(indoorComponent);
  }

  @Override
  public void accept(Object o) {
    indoorComponent.selectRoomAt((Integer) o);
  }
}
